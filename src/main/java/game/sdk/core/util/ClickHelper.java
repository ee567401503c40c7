/*
 * Gates game launches behind the real-name check. startGame reads the stored verify flag; when the
 * flag is not set, it opens VerifyInfoActivity and defers the launch to its onVerified callback,
 * posted to the main thread. Otherwise it launches at once. isFastClick is a separate debounce
 * shared by all callers.
 */
package game.sdk.core.util;

import android.content.Context;
import android.os.SystemClock;

import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.activity.VerifyInfoActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.ReportHelper;

import app.resources.GameSdk;

/** Starts games, with the real-name check first when the account has not passed it. */
public class ClickHelper {
    public static final String KEY_ACCOUNT_IS_VERIFY = "key_account_is_verify";
    private static final long FAST_CLICK_MS = 800;
    /**
     * Starts one interval back so the first call is never fast: at elapsedRealtime 0, 0 minus -800
     * is 800, which is not below 800.
     */
    private static long lastClickTime = -FAST_CLICK_MS;

    /** True when called again within 800 ms of the last call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        // Every call, fast or not, moves the mark, so a steady run of clicks 500 ms apart stays
        // fast throughout.
        lastClickTime = now;
        return fast;
    }

    /** info may be null: the launch is then not reported. */
    public static void startGame(final GameInfo game, final ReportHelper.LaunchInfo info) {
        if (game == null) {
            return;
        }
        // An unset flag reads as false, so a fresh install always goes through the check first.
        if (!PreferenceUtils.getBoolean(KEY_ACCOUNT_IS_VERIFY, false)) {
            VerifyInfoActivity.start(GameSdk.getAppContext(), new VerifyInfoActivity.VerifyCallback() {
                @Override
                public void onVerified() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openGame(game, info);
                        }
                    });
                }
            }, game);
            return;
        }
        openGame(game, info);
    }

    private static void openGame(GameInfo game, ReportHelper.LaunchInfo info) {
        if (info != null) {
            // The launch is reported before the game page is opened.
            new ReportHelper().reportLaunch(game, info);
        }
        Context context = GameSdk.getAppContext();
        CommonWebviewActivity.startGame(context, game);
    }
}
