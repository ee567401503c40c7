/*
 * Posts the requested ids, with the common block, to the games endpoint and parses the answer with
 * Gson. Games are registered in GameInfoManager before the callback runs, so later lookups find
 * them. The callback itself runs on an OkHttp worker thread.
 */
package sdk.game.core.loader;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import game.sdk.core.Api;
import game.sdk.core.data.GameInfoManager;
import game.sdk.core.util.HttpUtils;

/** Fetches games by id from the game platform; the fetched games become known to GameInfoManager. */
public class GameDataLoader {

    /** Exactly one method is called, on a worker thread. */
    public interface GameDataCallback {
        void onError();

        void onLoaded(List<GameInfo> gameInfos);
    }

    static class Answer {
        List<GameInfo> games;
    }

    public static void requestGames(List<String> gameIds, final GameDataCallback callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("common", new Api.Common.Builder().build());
            // Each id becomes one JSON string element of the ids array.
            request.put("ids", new JSONArray(gameIds));
        } catch (JSONException ignored) {
            // Strings always fit.
        }
        HttpUtils.postJson(Api.Urls.gamesByIdsUrl(), request.toString(), new HttpUtils.Callback() {
            @Override
            public void onFailure(Throwable e) {
                callback.onError();
            }

            @Override
            public void onSuccess(String responseBody) {
                Answer answer;
                try {
                    answer = new Gson().fromJson(responseBody, Answer.class);
                } catch (RuntimeException e) {
                    // A parse failure is treated the same as a network failure.
                    callback.onError();
                    return;
                }
                // An empty body parses to null, which reaches onLoaded as a null list, not
                // onError.
                List<GameInfo> games = answer != null ? answer.games : null;
                GameInfoManager.putGames(games);
                callback.onLoaded(games);
            }
        });
    }
}
