/*
 * Wraps the private "app_prefs" SharedPreferences file of the running Application.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.App;

/** The app's persistent key/value store. */
public class Prefs {
    private static final Prefs INSTANCE = new Prefs();

    public static Prefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Fetched on each call rather than cached, so the Application must exist first.
        return App.get().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while the new value can be read from the same
        // preferences at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }
}
