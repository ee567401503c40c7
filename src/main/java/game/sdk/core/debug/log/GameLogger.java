/*
 * Thin wrappers over Android's Log at debug and info level. String.valueOf turns a null message
 * into the text null.
 */
package game.sdk.core.debug.log;

import android.util.Log;

/** The SDK's debug log. */
public class GameLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
