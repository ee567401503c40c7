/*
 * Shows one message at a time in a window added through WindowManager, and removes it after a
 * delay. show and the posted hideTask share the shown field through a main-looper Handler.
 */
package app.common.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import app.AppGlobals;

/** A message in a window of its own, so that it shows above other apps' screens (an ad SDK's video). */
public class FloatToast {
    private static final FloatToast INSTANCE = new FloatToast();
    /**
     * Bound to the main looper, so the delayed hide runs on the main thread whichever thread
     * called show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView shown;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public static FloatToast getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void show(String msg, int durationMs) {
        Context context = AppGlobals.getApplication();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Removes any message still on screen and cancels its pending hide first. A new show
        // therefore never stacks windows, and an older timer cannot cut it short.
        hide();
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setPadding(32, 20, 32, 20);
        // Not focusable and not touchable, so key input and taps go to whatever lies beneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 200 pixels up from the bottom edge, given the bottom gravity.
        lp.y = 200;
        wm.addView(view, lp);
        shown = view;
        handler.postDelayed(hideTask, durationMs);
    }

    private void hide() {
        handler.removeCallbacks(hideTask);
        if (shown != null) {
            ((WindowManager) shown.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(shown);
            shown = null;
        }
    }
}
