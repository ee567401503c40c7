/*
 * Layout that reports one exposure per bound game while attached. setGameInfo stores the game and
 * posts a check, and attaching runs the same check. A report needs a game, a window, and a game
 * object other than the last one reported; it uses whatever tab and template ids are set by then.
 */
package com.cmcm.cmgame.cube.rankcard.reportview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.ReportHelper;

/**
 * A ranking slot that reports its game's exposure once per bound game, when it is on screen, after
 * its callers have set the tab and template ids.
 */
public class RankCardReportLayout extends RelativeLayout {
    private GameInfo gameInfo;
    /**
     * Compared by identity: binding the same object again reports nothing, while a new object for
     * the same game reports again.
     */
    private GameInfo reportedGame;
    private String tabId;
    private String templateId;

    public RankCardReportLayout(Context context) {
        super(context);
    }

    public RankCardReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankCardReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // The callers set the ids just after the game; a detached slot reports when it is attached.
        post(new Runnable() {
            @Override
            public void run() {
                reportIfShown();
            }
        });
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportIfShown();
    }

    private void reportIfShown() {
        // Example: bind A on screen and A is reported; bind A again and nothing happens; bind B
        // and B is reported; detach and reattach with B and nothing more is reported.
        if (gameInfo != null && gameInfo != reportedGame && isAttachedToWindow()) {
            reportedGame = gameInfo;
            new ReportHelper().reportExposure(gameInfo, tabId, templateId);
        }
    }
}
