/*
 * One shared instance whose onPackageAdded stores the current epoch-ms time per package name in a
 * public map; a repeated name overwrites the earlier time.
 */
package app.main.apps.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Records when each promoted app was installed.
 */
public class PackageTracker {
    private static final PackageTracker INSTANCE = new PackageTracker();

    public final Map<String, Long> installTimes = new HashMap<>();

    public static PackageTracker getInstance() {
        return INSTANCE;
    }

    public void onPackageAdded(String packageName) {
        installTimes.put(packageName, System.currentTimeMillis());
    }
}
