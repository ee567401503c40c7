/*
 * Stand-in for the Pangle (穿山甲) plugin's proxy activity, the screen its reward video plays in:
 * it shows the slot's code id and a close button; when it is destroyed it runs the close action
 * of the video that opened it (see com.bytedance.sdk.openadsdk.StubRewardVideoAd).
 */
package com.bytedance.pangle.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GenerateProxyActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    /** The close action of the video being shown. */
    public static Runnable onClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Reward video " + getIntent().getStringExtra(EXTRA_TITLE));
        root.addView(title);
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(24);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runnable close = onClose;
        onClose = null;
        if (close != null) {
            close.run();
        }
    }
}
