/*
 * Decides from the API level and the overlay permission whether a floating toast may be shown.
 */
package app.utils;

import android.os.Build;
import android.provider.Settings;

import app.AppGlobals;

/** What the device allows. */
public class DeviceUtils {

    /** A floating toast needs the overlay permission from API 23 on; before that a toast window is free. */
    public static boolean canShowFloatToast() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(AppGlobals.getApplication());
    }
}
