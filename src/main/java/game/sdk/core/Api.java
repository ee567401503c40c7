/*
 * Builds the pieces every request to the game platform shares. Common.Builder makes the common
 * block that each request embeds, and Urls derives every endpoint from one base. Account keeps the
 * single session token. Its restore method posts either a sign-up or a restore request, depending
 * on whether account data exists, and stores the returned token from the OkHttp worker thread.
 */
package game.sdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import d.c.a.CmGameSdk;
import game.sdk.core.debug.log.GameLogger;
import game.sdk.core.util.ConfigUtils;
import game.sdk.core.util.HttpUtils;
import game.sdk.core.util.ThreadUtils;

/** The game platform's API: the common request block, the SDK account and the endpoints. */
public class Api {

    public static class Common {
        public static class Builder {
            /** The block every request carries: the app id and the time it was built. */
            public JSONObject build() {
                // A new Builder per request gives each request its own ts, in milliseconds since
                // the epoch. A null app id leaves the key out, because org.json's put removes a
                // key that is given null.
                JSONObject common = new JSONObject();
                try {
                    common.put("app_id", ConfigUtils.getAppId());
                    common.put("ts", System.currentTimeMillis());
                } catch (JSONException ignored) {
                    // Only fails for non-finite numbers.
                }
                return common;
            }
        }
    }

    /** The player's account at the game platform. */
    public static class Account {
        private static final Account INSTANCE = new Account();
        /**
         * Written by the response callback on an OkHttp worker thread and read elsewhere, hence
         * volatile. It stays null until a sign-up or restore answer carries a token.
         */
        private volatile String token;

        public static Account getInstance() {
            return INSTANCE;
        }

        public String getToken() {
            return token;
        }

        /**
         * Restores the account with its data; with none, signs up anew and reports the new data
         * to the account callback on the main thread.
         */
        public void restore(final String accountData) {
            JSONObject request = new JSONObject();
            try {
                request.put("common", new Common.Builder().build());
                request.put("account_data", accountData);
            } catch (JSONException ignored) {
                // Strings always fit.
            }
            // Null account data means a new player, so sign up; otherwise restore the given data.
            String url = accountData == null ? Urls.signUpUrl() : Urls.restoreUrl();
            HttpUtils.postJson(url, request.toString(), new HttpUtils.Callback() {
                @Override
                public void onFailure(Throwable e) {
                    // A failed request is only logged: the token stays as it was and no account
                    // callback fires.
                    GameLogger.log("gamesdk_account", "account request failed: " + e);
                }

                @Override
                public void onSuccess(String responseBody) {
                    try {
                        JSONObject answer = new JSONObject(responseBody);
                        // A missing token throws JSONException, which is logged and leaves the
                        // earlier token in place.
                        token = answer.getString("token");
                        final String newData = answer.optString("account_data");
                        // Only a sign-up hands back fresh data to report. It is posted to the main
                        // thread because this callback runs on a worker thread; a restore reports
                        // nothing.
                        if (accountData == null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CmGameSdk.onAccount(newData);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        GameLogger.log("gamesdk_account", "bad account answer: " + responseBody);
                    }
                }
            });
        }
    }

    public static class Urls {
        private static String base() {
            // The property is read on every call, so a change takes effect on the next URL built.
            // Every endpoint is this base plus its own path.
            return System.getProperty("almost.server", "http://127.0.0.1:8080") + "/gameplatform";
        }

        public static String reportUrl() {
            return base() + "/report";
        }

        public static String homeUrl() {
            return base() + "/home";
        }

        public static String gamesByIdsUrl() {
            return base() + "/games";
        }

        public static String signUpUrl() {
            return base() + "/account/signup";
        }

        public static String restoreUrl() {
            return base() + "/account/restore";
        }

        public static String submitVerifyUrl() {
            return base() + "/verify/submit";
        }

        public static String queryVerifyUrl() {
            return base() + "/verify/query";
        }
    }
}
