package d.c.a;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import app.game.sdk.util.TimeUtils;

/** The game SDK's entry: keeps the app, its configuration and the image loader given at init. */
public class a_2 {

    /** Loads an image URL into a view; the app hands one to i(). */
    public interface ImageLoader {
        void loadImage(Context ctx, String url, ImageView view, int defaultResId);
    }

    private static Application app;
    private static d.c.a.o0.a_2 appInfo;
    private static ImageLoader imageLoader;
    private static boolean debug;

    public static void i(Application application, d.c.a.o0.a_2 config, ImageLoader loader) {
        app = application;
        appInfo = config;
        imageLoader = loader;
        TimeUtils.getFirstLaunchTime(); // keeps the first launch time from here on
    }

    public static void w(Boolean enabled) {
        debug = Boolean.TRUE.equals(enabled);
    }

    private static app.resources.b_2 accountCallback;
    private static app.resources.f_2 clickCallback;
    private static app.resources.c_2 exitCallback;
    private static app.resources.e_2 listReadyCallback;
    private static app.resources.g_2 playTimeCallback;
    private static app.sdk.game.floating.FloatWindow floatView;

    public static void q(app.resources.b_2 callback) {
        accountCallback = callback;
    }

    public static void r(app.resources.f_2 callback) {
        clickCallback = callback;
    }

    public static void s(app.resources.c_2 callback) {
        exitCallback = callback;
    }

    public static void t(app.resources.e_2 callback) {
        listReadyCallback = callback;
    }

    public static void u(app.resources.g_2 callback) {
        playTimeCallback = callback;
    }

    public static void k() {
        accountCallback = null;
    }

    public static void l() {
        clickCallback = null;
    }

    public static void m() {
        exitCallback = null;
    }

    public static void n() {
        listReadyCallback = null;
    }

    public static void o() {
        playTimeCallback = null;
    }

    /** The view shown over the game page; null removes it. */
    public static void v(app.sdk.game.floating.FloatWindow view) {
        if (floatView != null && floatView != view) {
            floatView.detach();
        }
        floatView = view;
    }

    public static app.sdk.game.floating.FloatWindow getFloatView() {
        return floatView;
    }

    /** Restores the account at the game server; with none, signs up anew and reports it to q's callback. */
    public static void p(String accountData) {
        game.sdk.core.Api.Account.getInstance().restore(accountData);
    }

    public static void onAccount(String accountData) {
        if (accountCallback != null) {
            accountCallback.b(accountData);
        }
    }

    public static void onGameClick(String gameName, String gameId) {
        if (clickCallback != null) {
            clickCallback.c(gameName, gameId);
        }
    }

    public static void onGameExit(String gameId, int seconds, String exitInfo) {
        if (playTimeCallback != null) {
            playTimeCallback.d(gameId, seconds);
        }
        if (exitCallback != null) {
            exitCallback.a(exitInfo);
        }
    }

    public static void onGameListReady() {
        if (listReadyCallback != null) {
            listReadyCallback.e();
        }
    }

    public static Application getApp() {
        return app;
    }

    public static d.c.a.o0.a_2 getAppInfo() {
        return appInfo;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static boolean isDebug() {
        return debug;
    }
}
