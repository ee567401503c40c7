/*
 * Implemented by the app; receives the opened game's name and id.
 */
package app.resources;

/** Game-click callback: a game page was opened. */
public interface GameClickCallback {
    void gameClickCallback(String gameName, String gameId);
}
