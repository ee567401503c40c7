/*
 * A static singleton around one SharedPreferences file, opened lazily by getInstance unless init
 * chose it first; a later init switches files for all callers.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppGlobals;

/**
 * Stored ints. Without init it uses the app's default file; init points it at another file.
 */
public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();
    private SharedPreferences prefs;

    public static void init(Context context, String name, int mode) {
        INSTANCE.prefs = context.getSharedPreferences(name, mode);
    }

    public static SpUtils getInstance() {
        if (INSTANCE.prefs == null) {
            init(AppGlobals.getApplication(), "app_settings", Context.MODE_PRIVATE);
        }
        return INSTANCE;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        prefs.edit().putInt(key, value).apply();
    }
}
