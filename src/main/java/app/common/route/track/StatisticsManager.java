/*
 * Forwards each event id to Umeng's MobclickAgent with the application context; no extra
 * attributes are sent.
 */
package app.common.route.track;

import com.umeng.analytics.MobclickAgent;

import app.common.App;

/** Sends analytics events. */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(App.get(), eventId);
    }
}
