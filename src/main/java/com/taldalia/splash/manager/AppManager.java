/*
 * A single app-wide instance that serves localized screen texts, reads and writes boolean flags in
 * Prefs, and opens the customer-service page through Router. Texts pulls each string from the
 * app's resources on every call, so App.get() must already be set before any getter runs. Both
 * flags read false until a value has been stored under their key.
 */
package com.taldalia.splash.manager;

import android.app.Activity;

import com.selvero.palace.almost.R;

import app.common.App;
import app.common.route.Router;
import app.common.util.Prefs;
import app.data.remote.ApiRepository;

/** App-wide UI copy, one-shot flags and the customer-service entry. */
public class AppManager {
    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Texts holds no state, so one shared instance serves every caller.
     */
    private final Texts texts = new Texts();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Texts getTexts() {
        return texts;
    }

    /** Whether the next part-job load shows the newbie dialog (a one-shot flag). */
    public boolean isShowNewbieDialog() {
        // Reads false until setShowNewbieDialog(true) has stored the flag under this key. The key
        // must stay the same in the getter and the setter.
        return Prefs.getInstance().getBoolean("show_newbie_dialog", false);
    }

    public void setShowNewbieDialog(boolean show) {
        Prefs.getInstance().putBoolean("show_newbie_dialog", show);
    }

    /** Whether the user closed the floating pocket tip. */
    public boolean isKoudaiClosed() {
        // Reads false when nothing has been stored under this key.
        return Prefs.getInstance().getBoolean("koudai_closed", false);
    }

    /** Opens the customer-service page, tagged with the entry it was opened from. */
    public void openService(Activity activity, int from) {
        // The URL is built from ApiRepository.baseUrl() plus the entry tag. For example, from = 3
        // gives the base URL followed by /service?from=3.
        Router.jump(ApiRepository.baseUrl() + "/service?from=" + from);
    }

    /** The UI copy of the screens (part_job.xml). */
    public static class Texts {

        /**
         * The string is looked up on each call rather than cached, so it follows the app's current
         * resources and configuration.
         */
        private static String text(int id) {
            return App.get().getString(id);
        }

        /**
         * Each getter returns the string resource of the same name. A new text needs both the
         * resource and a getter like these.
         */
        public String getData_loading() {
            return text(R.string.data_loading);
        }

        public String getNewbie_data_update() {
            return text(R.string.newbie_data_update);
        }

        public String getJob_withdraw() {
            return text(R.string.job_withdraw);
        }

        public String getJob_finish() {
            return text(R.string.job_finish);
        }

        public String getJob_withdraw_now() {
            return text(R.string.job_withdraw_now);
        }

        public String getJob_desc3() {
            return text(R.string.job_desc3);
        }

        public String getJob_new_lock() {
            return text(R.string.job_new_lock);
        }

        public String getJob_unlock_tips() {
            return text(R.string.job_unlock_tips);
        }

        public String getJob_desc1() {
            return text(R.string.job_desc1);
        }

        public String getJob_desc2() {
            return text(R.string.job_desc2);
        }

        public String getJob_bindwx() {
            return text(R.string.job_bindwx);
        }

        public String getJob_tips() {
            return text(R.string.job_tips);
        }

        public String getJob_receive_error() {
            return text(R.string.job_receive_error);
        }

        public String getNewbie_give() {
            return text(R.string.newbie_give);
        }

        public String getJob_refresh() {
            return text(R.string.job_refresh);
        }

        public String getJob_video_30s() {
            return text(R.string.job_video_30s);
        }

        public String getAct_receive() {
            return text(R.string.act_receive);
        }

        public String getJob_video() {
            return text(R.string.job_video);
        }

        public String getJob_video_reward() {
            return text(R.string.job_video_reward);
        }
    }
}
