/*
 * Implemented by the app; a signal only, with no data passed.
 */
package app.resources;

/** Game-list-ready callback: the home view has shown its game list. */
public interface GameListReadyCallback {
    void onGameListReady();
}
