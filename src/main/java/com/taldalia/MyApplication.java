/*
 * On create, stores itself in a static field, starts the download service and then starts the game
 * SDK. On terminate, it ends the SDK before the platform's own teardown.
 */
package com.taldalia;

import android.app.Application;

import app.game.helper.CmGameHelper;

/** The manifest's Application: starts the game SDK and ends it. */
public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startService(new android.content.Intent(this, com.taldalia.download.service.ApkDownloadService.class));
        CmGameHelper.getInstance().initSdk(this);
    }

    @Override
    public void onTerminate() {
        CmGameHelper.getInstance().terminate(this);
        super.onTerminate();
    }
}
