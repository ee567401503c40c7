/*
 * Builds each request URL from baseUrl, a path and name/value pairs, sends it through HttpManager
 * and unwraps the answer with Gson. The typed endpoints all go through get and differ only in
 * path, query names and the data type Gson should produce. getPlayedGames needs a TypeToken
 * because a List's element type cannot be given as a plain Class.
 */
package app.data.remote;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taldalia.game.bean.CmGameReward;
import com.taldalia.game.bean.CmGameStart;

import java.lang.reflect.Type;
import java.util.List;

import app.common.callback.RequestCallback;
import net.jalvovia.HttpManager;

/**
 * Client of the app's backend. Every answer is {"code":0,"msg":"…","data":…}: code 0 hands data,
 * read as the asked type, to onSuccess; another code, or a failed call (code NETWORK_ERROR), goes
 * to onFailure. Both run on the main thread.
 */
public class ApiRepository {
    /**
     * Used for transport errors and also for answers that cannot be parsed or carry no code.
     */
    public static final int NETWORK_ERROR = 1001;
    private static final ApiRepository INSTANCE = new ApiRepository();
    private final Gson gson = new Gson();

    public static ApiRepository getInstance() {
        return INSTANCE;
    }

    public static String baseUrl() {
        // The almost.server system property redirects every request; without it, requests go to
        // the local default.
        return System.getProperty("almost.server", "http://127.0.0.1:8080");
    }

    /** GET path with the given name/value pairs (null values are left out). */
    public void get(String path, final Type dataType, final RequestCallback callback, String... params) {
        Uri.Builder url = Uri.parse(baseUrl() + path).buildUpon();
        // params are read as name, value pairs, and an odd trailing name has no value and is
        // skipped: ("a", "1", "b") sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // A null value drops its pair, so syncGameAccount with null account_data sends no
            // parameter at all.
            if (params[i + 1] != null) {
                url.appendQueryParameter(params[i], params[i + 1]);
            }
        }
        HttpManager.get(url.build().toString(), new HttpManager.HttpCallback<String>() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer;
                Object data;
                try {
                    answer = gson.fromJson(body, JsonObject.class);
                    // data is parsed before code is checked, so a failure answer whose data does
                    // not fit dataType is reported as NETWORK_ERROR rather than with its own code.
                    data = gson.fromJson(answer.get("data"), dataType);
                } catch (RuntimeException e) {
                    callback.onFailure(NETWORK_ERROR, String.valueOf(e.getMessage()));
                    return;
                }
                // A missing code counts as NETWORK_ERROR, so only an explicit 0 reaches onSuccess.
                int code = answer.has("code") ? answer.get("code").getAsInt() : NETWORK_ERROR;
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    // A missing msg becomes an empty string, so onFailure never gets a null
                    // message from this branch.
                    callback.onFailure(code, answer.has("msg") ? answer.get("msg").getAsString() : "");
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
        });
    }

    /** Grants the play-time reward of a game start (or, with playSeconds "0", doubles it). */
    public void giveGameReward(String code, String gameId, String playSeconds, RequestCallback callback) {
        get("/api/game/reward", CmGameReward.class, callback, "code", code, "game_id", gameId, "play_time", playSeconds);
    }

    /** Stores the game SDK's account data; with null, answers the stored one (a CmGameStart). */
    public void syncGameAccount(String accountData, RequestCallback callback) {
        get("/api/game/account", CmGameStart.class, callback, "account_data", accountData);
    }

    /** Starts a game: its reward code and tips (a CmGameStart). */
    public void getRewardInfo(String gameId, RequestCallback callback) {
        get("/api/game/start", CmGameStart.class, callback, "game_id", gameId);
    }

    /** The games the user played, most recent first (a List of CmGameStart). */
    public void getPlayedGames(RequestCallback callback) {
        get("/api/game/played", new TypeToken<List<CmGameStart>>() {}.getType(), callback);
    }
}
