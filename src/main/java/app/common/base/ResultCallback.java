/*
 * Holds the Listener type that dialogs report their int result to.
 */
package app.common.base;

/** Result of a dialog: a value above 0 means the user accepted. */
public interface ResultCallback {

    interface Listener {
        void onResult(int value);
    }
}
