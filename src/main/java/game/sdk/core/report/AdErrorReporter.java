/*
 * Reports one failed ad load as an ad_error event, with the code sent as its decimal string.
 */
package game.sdk.core.report;

import game.sdk.core.util.AdReportUtils;

/** One failed ad load. */
public class AdErrorReporter {

    public static void reportError(String stage, int code, String reason) {
        AdReportUtils.send("ad_error", "stage", stage, "code", String.valueOf(code), "reason", reason);
    }
}
