/*
 * Gives access to the running Application and to a single NewbieState whose setters write the
 * newbie-flow flags straight to Prefs, so each value survives a restart.
 */
package app.common;

import android.app.Application;

import com.taldalia.MyApplication;

import app.common.util.Prefs;

/** Access to the running Application and to the process-wide newbie flags. */
public class App {
    private static final NewbieState NEWBIE_STATE = new NewbieState();

    public static Application get() {
        return MyApplication.getInstance();
    }

    public static NewbieState getNewbieState() {
        return NEWBIE_STATE;
    }

    /** Newbie-flow flags, kept in Prefs so the home flow can read them later. */
    public static class NewbieState {
        /**
         * Each setter saves under a fixed key and applies at once; the class keeps no copy, so
         * readers must go to Prefs.
         */
        public void setNewbieCompleted(boolean value) {
            Prefs.getInstance().putBoolean("newbie_completed", value);
        }

        public void setPartJobFinished(boolean value) {
            Prefs.getInstance().putBoolean("part_job_finished", value);
        }

        public void setLeftPartJob(boolean value) {
            Prefs.getInstance().putBoolean("left_part_job", value);
        }
    }
}
