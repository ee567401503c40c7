/*
 * Holds two process-wide values: the Application that MyApplication exposes, and one shared
 * UserState whose refresh flag any thread may set or read.
 */
package app;

import android.app.Application;

import com.taldalia.MyApplication;

/** App-wide state: the running Application and the user's data state. */
public class AppGlobals {
    private static final UserState USER_STATE = new UserState();

    public static Application getApplication() {
        return MyApplication.getInstance();
    }

    public static UserState getUserState() {
        return USER_STATE;
    }

    /** needRefresh: the user's coins and money changed on the server and must be loaded again. */
    public static class UserState {
        /**
         * volatile, so a flag set on a network thread is seen by the main thread without locking.
         */
        public volatile boolean needRefresh;

        public void setNeedRefresh(boolean needRefresh) {
            this.needRefresh = needRefresh;
        }
    }
}
