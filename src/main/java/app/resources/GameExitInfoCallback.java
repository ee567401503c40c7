/*
 * Implemented by the app; exitInfo arrives as a single string.
 */
package app.resources;

/** Exit-info callback: a summary of the game that was just closed. */
public interface GameExitInfoCallback {
    void gameExitInfoCallback(String exitInfo);
}
