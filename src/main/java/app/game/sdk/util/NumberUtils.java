/*
 * Thin static wrappers over the SharedPreferences that PreferenceUtils supplies. Reads return the
 * given default for a missing key. Writes use apply, which changes the in-memory value at once and
 * writes it to disk in the background.
 */
package app.game.sdk.util;

import android.content.SharedPreferences;

import game.sdk.core.util.PreferenceUtils;

/** Stored numbers and flags of the SDK (pop-up counts and times, online counts), by key. */
public class NumberUtils {

    private static SharedPreferences prefs() {
        return PreferenceUtils.prefs();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // Each put opens its own editor, so several values written in a row are separate commits.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
