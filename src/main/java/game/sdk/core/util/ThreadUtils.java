/*
 * Posts to the main looper even from the main thread, so the runnable always runs later, never
 * inline.
 */
package game.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /** Posts r to the main thread. */
    public static void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
