package game.sdk.core.util;

import android.content.Context;

import d.c.a.o0.a_2;

/** The SDK configuration kept by d.c.a.a_2.i. */
public class ConfigUtils {

    public static String getAppId() {
        a_2 info = d.c.a.a_2.getAppInfo();
        return info != null ? info.getAppId() : null;
    }

    public static Context getContext() {
        return d.c.a.a_2.getApp();
    }
}
