/*
 * One shared java.util.Observable; post calls setChanged first, because notifyObservers does
 * nothing unless the object is marked changed.
 */
package app.main.data.observable;

import java.util.Observable;

/** The one channel of game events: EventDispatcher posts on it, EventBus registers on it. */
public class GameObservable extends Observable {
    private static final GameObservable INSTANCE = new GameObservable();

    public static GameObservable getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
