/*
 * Both methods write the same debug-level line under the caller's tag.
 */
package app.utils;

import android.util.Log;

/** The app's debug log. */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
