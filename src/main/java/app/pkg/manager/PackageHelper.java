/*
 * Checks whether a package is installed by asking PackageManager for its info; the shared instance
 * keeps no state.
 */
package app.pkg.manager;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public class PackageHelper {
    private static final PackageHelper INSTANCE = new PackageHelper();

    public static PackageHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra details; an absent package throws NameNotFoundException,
            // which is caught and returned as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
