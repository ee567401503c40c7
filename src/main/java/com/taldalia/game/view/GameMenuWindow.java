/*
 * A vertical menu, inflated from view_game_menu, where the menu button toggles the item panel and
 * each item hides the panel and reports back, close or refresh to one listener. All four views
 * share the single onClick below, which tells them apart by id.
 */
package com.taldalia.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvero.palace.almost.R;

/**
 * The in-game floating menu: the menu button opens the items back, close and refresh.
 */
public class GameMenuWindow extends LinearLayout implements View.OnClickListener {
    public MenuItemClickListener listener;
    private final View items;

    public interface MenuItemClickListener {
        void onBack();

        void onClose();

        void onRefresh();
    }

    public GameMenuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_game_menu, this, true);
        items = findViewById(R.id.menu_items);
        findViewById(R.id.btn_menu).setOnClickListener(this);
        findViewById(R.id.menu_back).setOnClickListener(this);
        findViewById(R.id.menu_close).setOnClickListener(this);
        findViewById(R.id.menu_refresh).setOnClickListener(this);
    }

    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the menu button can show the panel, and only when the panel is not visible; every
        // other click hides it. For example, hidden plus btn_menu gives VISIBLE, visible plus
        // btn_menu gives GONE, and menu_close gives GONE.
        items.setVisibility(id == R.id.btn_menu && items.getVisibility() != VISIBLE ? VISIBLE : GONE);
        // The panel is updated before this check, so it still toggles or hides when no listener is
        // set.
        if (listener == null || id == R.id.btn_menu) {
            return;
        }
        if (id == R.id.menu_back) {
            listener.onBack();
        } else if (id == R.id.menu_close) {
            listener.onClose();
        } else {
            listener.onRefresh();
        }
    }
}
