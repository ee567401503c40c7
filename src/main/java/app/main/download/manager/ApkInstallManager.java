/*
 * A single shared map from package name to whether PackageHelper reports that package installed.
 * refreshDownload re-checks one package with the application context and overwrites its entry.
 */
package app.main.download.manager;

import android.text.TextUtils;

import com.taldalia.MyApplication;

import java.util.HashMap;
import java.util.Map;

import app.pkg.manager.PackageHelper;

/**
 * Keeps the install state of each downloaded package: true once it is installed, false while the
 * download has to be installed or restarted.
 */
public class ApkInstallManager {
    private static final ApkInstallManager INSTANCE = new ApkInstallManager();

    public final Map<String, Boolean> installed = new HashMap<>();

    public static ApkInstallManager getInstance() {
        return INSTANCE;
    }

    public void refreshDownload(String packageName) {
        // Null or empty names are ignored, so no empty key enters the map.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        installed.put(packageName, PackageHelper.getInstance().isInstalled(MyApplication.getInstance(), packageName));
    }
}
