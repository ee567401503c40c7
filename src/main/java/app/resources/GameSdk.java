/*
 * Static entry points from the app into the game SDK. performAction parses an action string into a
 * Uri and hands it, with the Application as context, to the first registered handler that matches.
 * startGame looks the game up through GameInfoManager and starts the first result. setFloatView
 * passes the float view to CmGameSdk, whose game pages attach it.
 */
package app.resources;

import android.content.Context;
import android.net.Uri;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.route.handler.GameIdHandler;
import com.cmcm.cmgame.route.handler.GameQuery;

import d.c.a.CmGameSdk;
import game.sdk.core.data.GameInfoManager;
import game.sdk.core.route.UriHandler;
import game.sdk.core.util.ClickHelper;
import game.sdk.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/** The game SDK's facade for the app. */
public class GameSdk {

    /** The Application kept by CmGameSdk.initCmGameSdk. */
    public static Context getAppContext() {
        return CmGameSdk.getApp();
    }

    /** The handlers performAction routes a URI to; the first that matches handles it. */
    public static final List<UriHandler> HANDLERS = new ArrayList<>();

    static {
        // Registered in the static initializer, so the handler is present before any performAction
        // call.
        HANDLERS.add(new GameIdHandler());
    }

    public static void performAction(String action) {
        Uri uri = Uri.parse(action);
        // When no handler matches, the loop ends and the action is dropped without any error.
        for (UriHandler handler : HANDLERS) {
            if (handler.matches(uri)) {
                handler.handle(getAppContext(), uri);
                return;
            }
        }
    }

    /** Starts the game with this id, loading its data first when it is not known yet. */
    public static void startGame(String gameId) {
        GameInfoManager.loadGames(new GameQuery(null, 1, gameId), new GameInfoManager.Callback() {
            @Override
            public void onLoaded(List<GameInfo> games) {
                // A null or empty result starts nothing and reports no error; otherwise only the
                // first game is started.
                if (CollectionUtils.isNotEmpty(games)) {
                    ClickHelper.startGame(games.get(0), null);
                }
            }
        });
    }

    /** Sets the view shown over the game page; null removes it. */
    public static void setFloatView(app.sdk.game.floating.FloatWindow view) {
        CmGameSdk.setFloatView(view);
    }
}
