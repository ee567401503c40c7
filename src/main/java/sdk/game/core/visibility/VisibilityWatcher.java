/*
 * Process-wide singleton that fans one notification out to every registered listener. Listeners
 * are kept in registration order and held until they unregister. notifyVisibilityChanged carries
 * no data, so each listener has to re-check its own view, for example with
 * ViewUtils.isVisibleOnScreen.
 */
package sdk.game.core.visibility;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Tells the registered listeners, on the main thread, that what is on screen may have changed. */
public class VisibilityWatcher {

    public interface VisibilityListener {
        void onVisibilityChanged();
    }

    private static final VisibilityWatcher INSTANCE = new VisibilityWatcher();
    /**
     * LinkedHashSet keeps the call order equal to the registration order and drops duplicate
     * registrations.
     */
    private final Set<VisibilityListener> listeners = new LinkedHashSet<>();

    public static VisibilityWatcher getInstance() {
        return INSTANCE;
    }

    /** Registering twice keeps one entry; nothing is called now. */
    public void register(VisibilityListener listener) {
        listeners.add(listener);
    }

    public void unregister(VisibilityListener listener) {
        listeners.remove(listener);
    }

    /** Called by the scrolling list after it scrolled or laid out. */
    public void notifyVisibilityChanged() {
        // Iterating over a copy lets a listener unregister or register during its callback without
        // a ConcurrentModificationException; such changes take effect on the next notification.
        for (VisibilityListener listener : new ArrayList<>(listeners)) {
            listener.onVisibilityChanged();
        }
    }
}
