/*
 * Keeps registered screens as weak references so they can still be garbage-collected; cleared
 * references are never removed, so the list only grows.
 */
package app.common.ad.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Screens that depend on the login state; held weakly, as nothing unregisters them. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private final List<WeakReference<Activity>> screens = new ArrayList<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        screens.add(new WeakReference<>(activity));
    }
}
