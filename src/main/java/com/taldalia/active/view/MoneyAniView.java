/*
 * Animates a two-decimal amount over 600 ms from the last shown value to the new one, rewriting
 * the text on each frame.
 */
package com.taldalia.active.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** An amount with two decimals that counts up (or down) from the one shown before. */
public class MoneyAniView extends TextView {
    private float shown;
    private ValueAnimator animator;

    public MoneyAniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(format(0f));
    }

    public void setMoney(float money) {
        // Cancelling first stops two animators from writing the text at once. shown keeps the last
        // frame's value, so the new run starts from wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shown, money).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shown = (Float) animation.getAnimatedValue();
                setText(format(shown));
            }
        });
        animator.start();
    }

    private static String format(float money) {
        // Locale.US keeps a dot as the decimal separator, so 1.5f prints as 1.50 on any device.
        return String.format(Locale.US, "%.2f", money);
    }
}
