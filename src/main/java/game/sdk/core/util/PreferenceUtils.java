/*
 * Stores SDK flags in the private preferences file cmgame_sdk under the app context. putBoolean
 * uses apply, so the write reaches disk asynchronously but is visible to reads at once.
 */
package game.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.GameSdk;

/** The SDK's stored settings, such as whether the account passed the real-name check. */
public class PreferenceUtils {

    public static SharedPreferences prefs() {
        return GameSdk.getAppContext().getSharedPreferences("cmgame_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
