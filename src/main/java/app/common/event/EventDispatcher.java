/*
 * A thin forwarder that hands every command, unchanged, to the post method of the GameObservable
 * singleton.
 */
package app.common.event;

import app.main.data.observable.GameObservable;

/** Posts a command to every observer registered through EventBus. */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(String command) {
        GameObservable.getInstance().post(command);
    }
}
