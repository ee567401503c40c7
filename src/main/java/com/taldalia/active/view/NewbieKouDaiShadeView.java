/*
 * A text view used as a tap-to-dismiss guide. show fills the tip with the amount and makes the
 * view visible. Any click hides it and, if a listener is set, reports step 1.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selvero.palace.almost.R;

/** The first-time guide to the pocket (口袋) label: a full-screen shade with a tip; a tap is its step 1 and closes it. */
public class NewbieKouDaiShadeView extends TextView implements View.OnClickListener {
    private StepListener listener;

    public interface StepListener {
        void onStep(int step);
    }

    public NewbieKouDaiShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnStepListener(StepListener listener) {
        this.listener = listener;
    }

    public void show(String money) {
        // The amount is passed unchanged as the format argument of part_koudai_guide, so it should
        // already be display text.
        setText(getContext().getString(R.string.part_koudai_guide, money));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        hide();
        if (listener != null) {
            listener.onStep(1);
        }
    }
}
