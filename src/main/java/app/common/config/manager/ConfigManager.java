/*
 * Reads the WeChat app id and secret from the string resources of the running Application.
 */
package app.common.config.manager;

import com.selvero.palace.almost.R;

import app.common.App;

/** The app's configuration; the WeChat Open Platform credentials come from resources. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public WxConfig getWxConfig() {
        // A new WxConfig is made from resources on each call, so the Application must already
        // exist.
        return new WxConfig(App.get().getString(R.string.wx_appid), App.get().getString(R.string.wx_appsecret));
    }

    /**
     * An immutable pair: both fields are final and set once, in the package-private constructor.
     */
    public static class WxConfig {
        private final String appid;
        private final String appsecret;

        WxConfig(String appid, String appsecret) {
            this.appid = appid;
            this.appsecret = appsecret;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppsecret() {
            return appsecret;
        }
    }
}
