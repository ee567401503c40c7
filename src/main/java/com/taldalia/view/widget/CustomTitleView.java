/*
 * A horizontal bar built in code: a back text that reports clicks to one listener, and an 18sp
 * title read from the layout's android:text. The constructor always applies the light style.
 * setTitleBarStyle can switch it later, and it colors the background and both texts together.
 */
package com.taldalia.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.palace.almost.R;

/**
 * The screens' own title bar: a back button and a title (android:text in the layout, or
 * setTitle). Style 1 is the dark bar of the game pages, any other the light bar.
 */
public class CustomTitleView extends LinearLayout {

    public interface OnTitleClickListener {
        void onBackClick(View v);
    }

    private final TextView backView;
    private final TextView titleView;
    private OnTitleClickListener listener;

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setId(R.id.title_back);
        backView.setText(R.string.title_back);
        // The padding is in raw px, so the back button's touch area changes size with screen
        // density.
        backView.setPadding(30, 24, 30, 24);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on back does nothing.
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        addView(backView);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView);
        // Only android:text is read from the XML attributes. A missing attribute gives null, which
        // leaves the title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        // recycle hands the TypedArray back to the system, so it must not be read after this line.
        a.recycle();
        // The constructor starts every bar in the light style. A layout attribute cannot choose
        // the style; only a later call can.
        setTitleBarStyle(0);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleBarStyle(int style) {
        // Style 1 gives white text on dark gray. Any other value, such as 0 or 2, gives black text
        // on white.
        int textColor = style == 1 ? Color.WHITE : Color.BLACK;
        setBackgroundColor(style == 1 ? Color.DKGRAY : Color.WHITE);
        backView.setTextColor(textColor);
        titleView.setTextColor(textColor);
    }
}
