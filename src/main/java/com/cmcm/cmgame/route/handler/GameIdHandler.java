/*
 * Routes deep links that carry a game_id query parameter. It loads that game and starts it, or
 * shows a not-supported toast when nothing comes back. A launchFrom parameter, when present, is
 * passed on as launch information.
 */
package com.cmcm.cmgame.route.handler;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.ReportHelper;

import game.sdk.core.route.UriHandler;
import game.sdk.core.data.GameInfoManager;
import game.sdk.core.R;
import game.sdk.core.util.ClickHelper;
import game.sdk.core.util.CollectionUtils;

import java.util.List;

/**
 * game_id跳转
 */
public class GameIdHandler implements UriHandler {
    @Override
    public boolean matches(Uri deepLink) {
        // An absent or empty game_id means the link is not handled here.
        return !TextUtils.isEmpty(deepLink.getQueryParameter("game_id"));
    }

    @Override
    public void handle(Context ctx, Uri deepLink) {
        final String gameId = deepLink.getQueryParameter("game_id");
        final String launchFrom = deepLink.getQueryParameter("launchFrom");

        // The query asks for a single game matching gameId; the result arrives through the
        // callback.
        GameInfoManager.loadGames(new GameQuery(this, 1, gameId), new GameInfoManager.Callback() {
            @Override
            public void onLoaded(List<GameInfo> games) {
                if (CollectionUtils.isNotEmpty(games)) {
                    // Only the first returned game is started; an empty launchFrom sends null
                    // launch information instead of a LaunchInfo.
                    ClickHelper.startGame(games.get(0),
                            TextUtils.isEmpty(launchFrom) ? null : new ReportHelper.LaunchInfo(launchFrom, "", "", 0, 0));
                } else {
                    Toast.makeText(ctx, ctx.getString(R.string.cmgame_sdk_not_support_game), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
