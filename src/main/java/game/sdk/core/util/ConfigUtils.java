/*
 * Reads the app id and the Application from CmGameSdk. getAppId returns null while CmGameSdk has
 * no app info.
 */
package game.sdk.core.util;

import android.content.Context;

import d.c.a.CmGameSdk;
import d.c.a.o0.CmGameAppInfo;

/** The SDK configuration kept by CmGameSdk.initCmGameSdk. */
public class ConfigUtils {

    public static String getAppId() {
        CmGameAppInfo info = CmGameSdk.getAppInfo();
        return info != null ? info.getAppId() : null;
    }

    public static Context getContext() {
        return CmGameSdk.getApp();
    }
}
