/*
 * Adds and removes java.util.Observer instances on the shared GameObservable, so registered
 * observers receive every event object passed to its post.
 */
package app.main.event.bus;

import java.util.Observer;

import app.main.data.observable.GameObservable;

/** Registers observers of the game events that EventDispatcher posts. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Observer observer) {
        GameObservable.getInstance().addObserver(observer);
    }

    public void unregister(Observer observer) {
        GameObservable.getInstance().deleteObserver(observer);
    }
}
