/*
 * Implemented by the app to receive account data from the SDK.
 */
package app.resources;

/** Account callback: the account data the SDK created or refreshed at the game server. */
public interface GameAccountCallback {
    void onGameAccount(String accountData);
}
