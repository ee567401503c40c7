/*
 * Reward dialog that reports the user's choice to CmGameHelper's reward subject. The "layout"
 * extra selects it: 0 is the double dialog showing the coin amount, and any other value is the
 * receive dialog whose buttons set resultCode 0 or 1 and finish. finish always emits resultCode.
 * EventBus is registered for the activity's lifetime, and a "cmd_cm_game_finish" message from
 * GameObservable also closes the dialog. A rotating background runs while it is shown.
 */
package com.taldalia.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.taldalia.base.TopBaseActivity;

import app.game.helper.CmGameHelper;
import app.main.data.observable.GameObservable;
import app.main.event.bus.EventBus;

import java.util.Observable;
import java.util.Observer;

import rx.subjects.PublishSubject;

/**
 * @name CmGameRewardActivity
 * @package com.taldalia.game.ui
 */
public class CmGameRewardActivity extends TopBaseActivity implements Observer {


    /**
     * Held in a field because the continue listener reads it when clicked, so after onNewIntent
     * the newest layout choice applies.
     */
    public int layoutType;
    public ObjectAnimator iconAnimator;
    /**
     * Starts at 0, and only the receive layout's two buttons change it; closing any other way
     * (back, the finish event, or the double layout) emits 0 or the last value set.
     */
    public int resultCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);

        applyIntent(getIntent());
    }

    @Override
    public void finish() {
        // The subject receives resultCode on every finish, whichever path caused it; when
        // CmGameHelper has no subject, the result goes nowhere.
        super.finish();
        PublishSubject<Integer> rewardSubject = CmGameHelper.getInstance().getRewardSubject();
        if (null != rewardSubject) {
            rewardSubject.onNext(resultCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so GameObservable stops calling
        // update on a destroyed activity.
        EventBus.getInstance().unregister(this);

        if (iconAnimator != null) {
            // The animator repeats forever, so it has to be cancelled here to stop it.
            iconAnimator.cancel();
            iconAnimator = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    public final void applyIntent(Intent intent) {
        // 布局
        layoutType = intent.getIntExtra("layout", 0);
        // 金币金额
        String coin = intent.getStringExtra("coin");

        if (layoutType == 0) {
            // setContentView runs again for each intent, rebuilding views and listeners; the null
            // checks cover views that exist in only one of the two layouts.
            setContentView(R.layout.dialog_cm_reward_double);
            if (findViewById(R.id.dialog_money) != null) {
                ((TextView) findViewById(R.id.dialog_money)).setText(coin);
            }
        } else {
            setContentView(R.layout.dialog_cm_reward_receive);
        }

        View btnDialogContinue = findViewById(R.id.dialog_continue);
        if (btnDialogContinue != null) {
            btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the double layout the button emits 2 but leaves the dialog open; it
                    // closes later through finish, which emits resultCode, or through the game
                    // finish event.
                    if (layoutType == 0) {
                        PublishSubject<Integer> rewardSubject = CmGameHelper.getInstance().getRewardSubject();
                        if (null != rewardSubject) {
                            rewardSubject.onNext(2);
                        }
                    } else {
                        resultCode = 0;
                        finish();
                    }
                }
            });
        }

        View btnDialogContinue2 = findViewById(R.id.dialog_continue2);
        if (btnDialogContinue2 != null) {
            btnDialogContinue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultCode = 1;
                    finish();
                }
            });
        }

        // A new intent replaces the layout, so the old background's rotation stops.
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        View bg = findViewById(R.id.dialog_bg);
        if (bg != null) {
            // One full turn every 3000 ms at a constant speed, and a repeat count of -1 means it
            // repeats forever until it is cancelled in applyIntent or onDestroy.
            iconAnimator = ObjectAnimator.ofFloat(bg, "rotation", 0f, 360f);
            iconAnimator.setDuration(3000);
            iconAnimator.setInterpolator(new LinearInterpolator());
            iconAnimator.setRepeatCount(-1);
            iconAnimator.start();
        }

        // For the receive layout, "coin" fills the coin text and a separate "money" extra fills
        // the yuan line; mode defaults to 1, which shows the double button.
        if (layoutType != 0) {
            int mode = intent.getIntExtra("mode", 1);
            String money = intent.getStringExtra("money");
            showMode(mode, coin, money);
        }
    }

    public void showMode(int mode, String coin, String money) {
        ImageView iconView = findViewById(R.id.dialog_icon);
        TextView doubleBtn = findViewById(R.id.dialog_double);
        TextView coinTv = findViewById(R.id.dialog_coin);
        TextView moneyTv = findViewById(R.id.dialog_money);
        // Without a dialog_icon the method returns before touching anything; once the icon exists,
        // the button and both text views are taken to exist as well.
        if (iconView == null) {
            return;
        }
        if (1 == mode) {
            iconView.setImageResource(R.drawable.ic_yzdahz_cm_game_double_tuyi_receive);
            doubleBtn.setVisibility(View.VISIBLE);
        } else {
            iconView.setImageResource(R.drawable.ic_yrc_cm_game_wqf_double);
            doubleBtn.setVisibility(View.GONE);
        }
        coinTv.setText(coin);
        // For example, money "0.30" shows as "=¥0.30", and a missing money extra shows "=¥null".
        moneyTv.setText(String.format("=¥%s", money));
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only GameObservable notifications whose argument is exactly "cmd_cm_game_finish" close
        // the dialog; any other observable or argument is ignored.
        if ((observable instanceof GameObservable)) {
            if (null != arg && arg instanceof String) {
                if ("cmd_cm_game_finish".equals(arg)) {
                    finish();
                }
            }
        }
    }
}
