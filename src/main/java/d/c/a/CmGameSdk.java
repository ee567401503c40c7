/*
 * A static holder for the game SDK's shared state. initCmGameSdk stores the application,
 * configuration and image loader, which the getters hand back, and they return null until it has
 * run. Each optional callback slot holds at most one listener: setting one replaces the previous
 * listener, removing one clears the slot, and each on method does nothing when its slot is empty.
 */
package d.c.a;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import app.game.sdk.util.TimeUtils;
import d.c.a.o0.CmGameAppInfo;

/** The game SDK's entry: keeps the app, its configuration and the image loader given at init. */
public class CmGameSdk {

    /** Loads an image URL into a view; the app hands one to initCmGameSdk(). */
    public interface ImageLoader {
        void loadImage(Context ctx, String url, ImageView view, int defaultResId);
    }

    /**
     * Assigned only by initCmGameSdk.
     */
    private static Application app;
    private static CmGameAppInfo appInfo;
    private static ImageLoader imageLoader;
    /**
     * False until w(true) is called, and read through isDebug.
     */
    private static boolean debug;

    public static void initCmGameSdk(Application application, CmGameAppInfo config, ImageLoader loader) {
        app = application;
        appInfo = config;
        imageLoader = loader;
        TimeUtils.getFirstLaunchTime(); // keeps the first launch time from here on
    }

    public static void w(Boolean enabled) {
        // Boolean.TRUE.equals treats null as false, so w(null) turns debug off without throwing.
        debug = Boolean.TRUE.equals(enabled);
    }

    /**
     * One slot per callback type; a later set call overwrites the listener that was there.
     */
    private static app.resources.GameAccountCallback accountCallback;
    private static app.resources.GameClickCallback clickCallback;
    private static app.resources.GameExitInfoCallback exitCallback;
    private static app.resources.GameListReadyCallback listReadyCallback;
    private static app.resources.GamePlayTimeCallback playTimeCallback;
    /**
     * Holds the one view currently shown over the game; setFloatView keeps it to that one.
     */
    private static app.sdk.game.floating.FloatWindow floatView;

    public static void setGameAccountCallback(app.resources.GameAccountCallback callback) {
        accountCallback = callback;
    }

    public static void setGameClickCallback(app.resources.GameClickCallback callback) {
        clickCallback = callback;
    }

    public static void setGameExitInfoCallback(app.resources.GameExitInfoCallback callback) {
        exitCallback = callback;
    }

    public static void setGameListReadyCallback(app.resources.GameListReadyCallback callback) {
        listReadyCallback = callback;
    }

    public static void setGamePlayTimeCallback(app.resources.GamePlayTimeCallback callback) {
        playTimeCallback = callback;
    }

    public static void removeGameAccountCallback() {
        accountCallback = null;
    }

    public static void removeGameClickCallback() {
        clickCallback = null;
    }

    public static void removeGameExitInfoCallback() {
        exitCallback = null;
    }

    public static void removeGameListReadyCallback() {
        listReadyCallback = null;
    }

    public static void removeGamePlayTimeCallback() {
        playTimeCallback = null;
    }

    /** The view shown over the game page; null removes it. */
    public static void setFloatView(app.sdk.game.floating.FloatWindow view) {
        // The old view is detached only when it is being replaced, so setting the same view again
        // leaves it attached. Passing null detaches the current view and clears the slot.
        if (floatView != null && floatView != view) {
            floatView.detach();
        }
        floatView = view;
    }

    public static app.sdk.game.floating.FloatWindow getFloatView() {
        return floatView;
    }

    /** Restores the account at the game server; with none, signs up anew and reports it to the account callback. */
    public static void restoreCmGameAccount(String accountData) {
        game.sdk.core.Api.Account.getInstance().restore(accountData);
    }

    /**
     * With no callback set, the account data is dropped rather than kept for a listener added
     * later.
     */
    public static void onAccount(String accountData) {
        if (accountCallback != null) {
            accountCallback.onGameAccount(accountData);
        }
    }

    public static void onGameClick(String gameName, String gameId) {
        if (clickCallback != null) {
            clickCallback.gameClickCallback(gameName, gameId);
        }
    }

    /**
     * Play time is reported before the exit info, and each callback fires on its own. For example,
     * seconds = 120 with only a play-time callback set reports (gameId, 120) and nothing else.
     */
    public static void onGameExit(String gameId, int seconds, String exitInfo) {
        if (playTimeCallback != null) {
            playTimeCallback.gamePlayTimeCallback(gameId, seconds);
        }
        if (exitCallback != null) {
            exitCallback.gameExitInfoCallback(exitInfo);
        }
    }

    public static void onGameListReady() {
        // Does nothing if no list-ready callback is set when the list becomes ready.
        if (listReadyCallback != null) {
            listReadyCallback.onGameListReady();
        }
    }

    public static Application getApp() {
        return app;
    }

    public static CmGameAppInfo getAppInfo() {
        return appInfo;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static boolean isDebug() {
        return debug;
    }
}
