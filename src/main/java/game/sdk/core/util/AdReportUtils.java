/*
 * Builds a flat JSON object of string fields for one event and posts it to the report endpoint,
 * fire and forget. Failures are logged and successes are ignored.
 */
package game.sdk.core.util;

import com.google.gson.Gson;

import game.sdk.core.Api;
import game.sdk.core.debug.log.GameLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends ad events to the game platform's report endpoint. */
public class AdReportUtils {

    /**
     * One callback shared by every report, since it keeps no state.
     */
    private static final HttpUtils.Callback LOG_FAILURE = new HttpUtils.Callback() {
        @Override
        public void onFailure(Throwable e) {
            GameLogger.log("gamesdk_report", "report failed: " + e);
        }

        @Override
        public void onSuccess(String responseBody) {
        }
    };

    /** status: 1 shown, 2 clicked, 3 closed. */
    public static void reportAdStatus(String pageType, int exposedAction, int status, String sourceType) {
        send("ad_status", "page_type", pageType, "exposed_action", String.valueOf(exposedAction),
                "status", String.valueOf(status), "source_type", sourceType);
    }

    /** Sends one event as JSON, its fields given as name, value pairs; a null value is sent as "". */
    public static void send(String event, String... fields) {
        // LinkedHashMap keeps event first and the fields in call order. A repeated name keeps its
        // first position but takes the later value.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("event", event);
        // Fields come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last name.
        for (int i = 0; i < fields.length; i += 2) {
            body.put(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        String url = Api.Urls.reportUrl();
        HttpUtils.postJson(url, new Gson().toJson(body), LOG_FAILURE);
    }
}
