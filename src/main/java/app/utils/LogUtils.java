/*
 * Two static message outlets, reachable from anywhere through the Application.
 */
package app.utils;

import android.util.Log;
import android.widget.Toast;

import app.AppGlobals;

/** Messages: show is a Toast the user sees, e an error log line. */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void show(String msg) {
        // A toast needs a thread with a Looper, in practice the main thread.
        Toast.makeText(AppGlobals.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
