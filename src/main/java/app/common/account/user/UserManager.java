/*
 * Reads the logged-in user's id from Prefs on every call; an empty string means none has been
 * stored.
 */
package app.common.account.user;

import app.common.util.Prefs;

/** The logged-in user. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return Prefs.getInstance().getString("user_id", "");
    }
}
