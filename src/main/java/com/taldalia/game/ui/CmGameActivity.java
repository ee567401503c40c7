/*
 * Hosts the game SDK's GameView under a title bar whose back button calls onBackPressed. initData
 * starts a session through CmGameHelper.enterCmGame, and onDestroy ends it with
 * CmGameHelper.release after clearing any floating control. The floating control is a FloatWindow
 * handed to GameSdk.setFloatView, and passing null removes it. The switch that toggles it is
 * hidden, so users cannot reach it, though its listener still runs if the box is checked from
 * code.
 */
package com.taldalia.game.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.selvero.palace.almost.R;
import com.cmcm.cmgame.GameView;
import com.taldalia.base.BaseActivity;
import com.taldalia.view.widget.CustomTitleView;

import app.game.helper.CmGameHelper;
import app.resources.GameSdk;
import app.sdk.game.floating.FloatWindow;
import app.utils.Logger;

/**
 * @name CmGameActivity
 * @package com.taldalia.game.ui
 */
public class CmGameActivity extends BaseActivity {
    public static final String TAG = "CmGameActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cmgame);

    }

    @Override
    public void onDestroy() {
        // Every destroy clears the floating control and releases the game, pairing with the
        // enterCmGame call made in initData.
        super.onDestroy();

        // 移除UI
        GameSdk.setFloatView(null);

        // 游戏退出
        CmGameHelper.getInstance().release();
    }

    @Override
    public void initViews() {
        CustomTitleView titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }
        });

        GameView gameView = findViewById(R.id.gameView);
        gameView.inflate(this);
    }

    @Override
    public void initData() {
        CmGameHelper.getInstance().enterCmGame();

        // 开关
        bindMoveSwitch();
    }


    //================================================ 自定义可悬浮UI ================================================
    /**
     * 展示悬浮控件
     */
    public static void showFloatView(CmGameActivity activity) {
        // Static helpers that take the activity explicitly; the anonymous listeners use them to
        // reach the enclosing instance.
        activity.addMoveView();
    }
    /**
     * context
     */
    public static Context contextOf(CmGameActivity activity) {
        return activity.getContext();
    }

    /**
     * Builds a new floating control on each call. Tapping the float shows a toast and reveals
     * button_two, and tapping button_two hides it again. The control can be dragged and has
     * auto-adsorb enabled. Its touch callbacks only write to the log.
     */
    public final void addMoveView() {
        // Inflating with a null root drops the layout root's own layout params, so the FrameLayout
        // params set below alone decide size and position.
        final View moveView = LayoutInflater.from(this).inflate(R.layout.cmgame_move_layout, null);
        final FloatWindow floatWindow = new FloatWindow(moveView, new FloatWindow.OnFloatClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(contextOf(CmGameActivity.this), "这里被点击了", Toast.LENGTH_SHORT).show();
                moveView.findViewById(R.id.button_two).setVisibility(View.VISIBLE);
            }
        });
        moveView.findViewById(R.id.button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveView.findViewById(R.id.button_two).setVisibility(View.GONE);
            }
        });
        // The control wraps its content and sits at the end edge, 100 px in from the right and 350
        // px down, since FrameLayout margins are in pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.rightMargin = 100;
        params.topMargin = 350;
        floatWindow.setLayoutParams(params);
        floatWindow.setDragEnabled(true);
        floatWindow.setAutoAdsorb(true);
        floatWindow.setTouchListener(new FloatWindow.OnFloatTouchListener() {
            @Override
            public void onScreenTouch(MotionEvent ev) {
                Logger.log(TAG, "屏幕点击：" + ev.getAction() + ":" + ev.getX() + "," + ev.getY());
            }

            @Override
            public void onVisible() {
                Logger.log(TAG, "onVisible");
            }

            @Override
            public void onDrag(MotionEvent ev) {
                Logger.log(TAG, "控件拖拽：" + ev.getAction() + ":" + ev.getX() + "," + ev.getY());
            }
        });

        GameSdk.setFloatView(floatWindow);
    }

    public final void bindMoveSwitch() {
        CheckBox moveSwitch = findViewById(R.id.move_view_switch);
        // Hidden right after lookup; the listener below stays attached, so checking the box in
        // code still adds or removes the control.
        moveSwitch.setVisibility(View.GONE);
        moveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each check builds a fresh FloatWindow through addMoveView, and each uncheck
                // passes null to GameSdk to remove whatever is shown.
                if (isChecked) {
                    showFloatView(CmGameActivity.this);
                } else {
                    GameSdk.setFloatView(null);
                }
            }
        });
    }
}
