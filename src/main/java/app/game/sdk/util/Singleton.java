/*
 * Lazily creates a value with double-checked locking.
 */
package app.game.sdk.util;

/** Creates its instance on the first get() and returns that one afterwards. */
public abstract class Singleton<T> {

    /**
     * volatile, so a thread that sees the field non-null also sees the fully built object.
     */
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        // create() runs at most once per object unless it returns null, in which case the next
        // get() calls it again.
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
