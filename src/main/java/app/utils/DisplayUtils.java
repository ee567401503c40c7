/*
 * Stateless helpers: int to text, text to int, and the screen height in pixels.
 */
package app.utils;

import android.content.res.Resources;

/** Number text for display, and the screen size. */
public class DisplayUtils {

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /** 0 for null or text that is not a number. */
    public static int parseInt(String value) {
        try {
            // Spaces are trimmed; "3000000000" overflows int and gives 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int getScreenHeight() {
        // System resources need no Context.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
