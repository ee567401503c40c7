/*
 * Shows a reward result dialog in one of two modes read from the launching intent. Mode 1, the
 * default, shows the failure panel with a "try again" button. Any other value shows the success
 * panel with today's earnings. onNewIntent runs the same path, so an open instance switches to the
 * newer result, and the continue button only finishes.
 */
package com.taldalia.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.base.TopBaseActivity;

/**
 * @name CmGameErrorActivity
 * @package com.taldalia.game.ui
 */
public class CmGameErrorActivity extends TopBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cm_reward_error);

        findViewById(R.id.dialog_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showModeFromIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showModeFromIntent(intent);
    }

    public final void showModeFromIntent(Intent intent) {
        // A missing mode extra defaults to 1, the failure panel; for example, mode 0 or 2 both
        // lead to the success panel.
        int mode = intent.getIntExtra("mode", 1);
        String describe = intent.getStringExtra("describe");
        // The earnings line uses the "coin" extra; if it is missing, String.format prints null,
        // giving "今日赚取：null".
        String money = intent.getStringExtra("coin");
        showMode(mode, describe, money);
    }

    public final void showMode(int mode, String describe, String money) {
        ImageView iconView = findViewById(R.id.dialog_icon);
        TextView continueView = findViewById(R.id.dialog_continue);
        TextView subTitle = findViewById(R.id.dialog_sub_title);
        TextView subTitle2 = findViewById(R.id.dialog_sub_title2);

        View errorView = findViewById(R.id.dialog_error);
        View finishView = findViewById(R.id.dialog_finish);
        // 失败
        if (1 == mode) {
            continueView.setText("继续试玩");
            // An empty describe keeps the layout's default subtitle; failure and success write to
            // different subtitle views.
            if (!TextUtils.isEmpty(describe)) {
                subTitle.setText(describe);
            }
            iconView.setImageResource(R.drawable.ic_lgsqq_cm_game_reward_qbjgpz_error);
            // Exactly one of the error and finish panels is visible after each call, so a mode
            // change through onNewIntent swaps them completely.
            errorView.setVisibility(View.VISIBLE);
            finishView.setVisibility(View.GONE);
        }
        // 成功
        else {
            continueView.setText("继续赚钱");
            if (!TextUtils.isEmpty(describe)) {
                subTitle2.setText(describe);
            }
            TextView moneyView = findViewById(R.id.dialog_money);
            moneyView.setText(String.format("今日赚取：%s", money));
            iconView.setImageResource(R.drawable.ic_edezvz_cm_game_reward_sgrgq_finish);
            errorView.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
        }
    }
}
