/*
 * A full-screen overlay, inflated from view_game_guide into itself, that consumes touches and
 * reports a press on its guide_menu view to one listener. The touch handler reads the listener
 * field on every event, so setMenuTouchListener can be called at any time after construction.
 */
package com.taldalia.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.selvero.palace.almost.R;

/**
 * The first-run guide over the game: it points at the menu button and reports a touch on it.
 */
public class GameGuideLayout extends FrameLayout {
    public MenuTouchListener listener;

    public interface MenuTouchListener {
        void onMenuTouch();
    }

    public GameGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes the overlay consume touches outside the menu target, so they don't
        // fall through to the views beneath.
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_game_guide, this, true);
        findViewById(R.id.guide_menu).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener fires once per gesture, on the down event only. Returning true
                // claims every event of the gesture, so the target's own click handling never
                // runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onMenuTouch();
                }
                return true;
            }
        });
    }

    public void setMenuTouchListener(MenuTouchListener listener) {
        this.listener = listener;
    }
}
