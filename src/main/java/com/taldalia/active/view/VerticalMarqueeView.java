/*
 * Rebuilds one vertically centred text child per withdrawal line and lets ViewFlipper show them in
 * turn every 3000 ms once startMarquee is called.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** The recent withdrawals, one line at a time, changing every 3 s (stops when detached). */
public class VerticalMarqueeView extends ViewFlipper {

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setList(List<String> list) {
        removeAllViews();
        // list must be non-null. An empty list leaves no child at all.
        for (String line : list) {
            TextView view = new TextView(getContext());
            view.setText(line);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view);
        }
    }

    public void startMarquee() {
        // With one line or none there is nothing to flip, so flipping starts only for two or more
        // lines.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
