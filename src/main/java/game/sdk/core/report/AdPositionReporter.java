/*
 * Reports one ad-position event through AdReportUtils.send. All eight values go as string fields
 * in the order given: opType as its decimal number, and any null value as an empty string.
 */
package game.sdk.core.report;

import game.sdk.core.util.AdReportUtils;

/** One ad-position event: opType 1 exposure, 2 click, 21 load failure. */
public class AdPositionReporter {

    public void report(String source, String adId, String gameId, byte opType, String pageType,
                       String sourceType, String adType, String adSource) {
        AdReportUtils.send("ad_position", "source", source, "ad_id", adId, "game_id", gameId,
                "op_type", String.valueOf(opType), "page_type", pageType, "source_type", sourceType,
                "ad_type", adType, "ad_source", adSource);
    }
}
