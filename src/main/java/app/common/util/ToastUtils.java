/*
 * Shows toasts through the application context, skipping null or empty text.
 */
package app.common.util;

import android.text.TextUtils;
import android.widget.Toast;

import app.common.App;

/** Short toasts; an empty message shows nothing. */
public class ToastUtils {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as show; errors get no separate style.
     */
    public static void showError(String msg) {
        show(msg);
    }

    /**
     * Like show, but with the long duration.
     */
    public static void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.get(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
