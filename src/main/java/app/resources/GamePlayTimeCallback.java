/*
 * Implemented by the app; receives the game id and whole seconds.
 */
package app.resources;

/** Play-time callback: the seconds a game page was open. */
public interface GamePlayTimeCallback {
    void gamePlayTimeCallback(String gameId, int seconds);
}
