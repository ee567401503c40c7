/*
 * Two static pixel helpers. One reads the system's status-bar dimension by name, and the other
 * converts dp to px using the system display density.
 */
package com.taldalia.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen measures in pixels. */
public class ScreenUtils {

    /** The status bar's height in px (0 when the system has none). */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the 0 fallback.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
