/*
 * Sends player events through AdReportUtils.send as an event name followed by alternating key and
 * value strings. reportClick keys the event by game name, while reportExposure and reportLaunch
 * key it by the id read from GameInfo. LaunchInfo bundles the launch context so reportLaunch takes
 * it as one argument.
 */
package com.cmcm.cmgame.report;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import game.sdk.core.util.AdReportUtils;

/** Reports what the player does with games to the game platform. */
public class ReportHelper {

    /** Where a game launch came from. */
    public static class LaunchInfo {
        public final String launchFrom;
        public final String tabId;
        public final String templateId;
        public final int position;
        public final int subPosition;

        public LaunchInfo(String launchFrom, String tabId, String templateId, int position, int subPosition) {
            this.launchFrom = launchFrom;
            this.tabId = tabId;
            this.templateId = templateId;
            this.position = position;
            this.subPosition = subPosition;
        }
    }

    public void reportClick(String gameName, String tabId, String templateId) {
        AdReportUtils.send("game_click", "game_name", gameName, "tab_id", tabId, "template_id", templateId);
    }

    /**
     * game must not be null, because its id is read directly.
     */
    public void reportExposure(GameInfo game, String tabId, String templateId) {
        AdReportUtils.send("game_exposure", "game_id", game.getGameId(), "tab_id", tabId, "template_id", templateId);
    }

    public void reportLaunch(GameInfo game, LaunchInfo info) {
        // String.valueOf turns the two ints into text so every argument after the event name is a
        // string pair. For example, position 3 is sent as "3".
        AdReportUtils.send("game_launch", "game_id", game.getGameId(), "launch_from", info.launchFrom,
                "tab_id", info.tabId, "template_id", info.templateId,
                "position", String.valueOf(info.position), "sub_position", String.valueOf(info.subPosition));
    }
}
