/*
 * Loads one tab's home answer, parses it with Gson, and fans it out before calling back. Games go
 * to GameInfoManager, and the JSON desc of each ranking cube is parsed and kept by tab and cube
 * id. Then the cubes and pop items are posted to the main thread. Both stores are filled first, so
 * holders binding those cubes can already find their games and desc data. A failed request is only
 * logged, and the callback is not called.
 */
package sdk.game.core.data.layout;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.RankCardDescInfo;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import game.sdk.core.Api;
import game.sdk.core.data.GameInfoManager;
import game.sdk.core.debug.log.GameLogger;
import game.sdk.core.util.HttpUtils;
import game.sdk.core.util.ThreadUtils;

/**
 * Loads a tab's home data from the game platform: its game list (kept by GameInfoManager), its
 * cubes with their description data, and its pop items.
 */
public class CubeDataManager {

    /** Called on the main thread once the tab is loaded. */
    public interface Callback {
        void onLoaded(List<CubeLayoutInfo> cubes, List<PopItemBean> popups);
    }

    static class Home {
        List<GameInfo> games;
        List<CubeLayoutInfo> cubes;
        List<PopItemBean> popups;
    }

    private static final CubeDataManager INSTANCE = new CubeDataManager();
    /**
     * Keyed by tab id, a slash, and cube id; for example, tab t1 and cube c2 give t1/c2. Written
     * on a worker thread and read on the main thread. It is never cleared, so a reload replaces
     * entries by key.
     */
    private final Map<String, Object> descInfos = new ConcurrentHashMap<>();

    public static CubeDataManager getInstance() {
        return INSTANCE;
    }

    /** The description data of one cube: a RankCardDescInfo for a ranking cube; null if none. */
    public Object getDescInfo(String tabId, String cubeId) {
        return descInfos.get(tabId + "/" + cubeId);
    }

    public void load(final String tabId, final Callback callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("common", new Api.Common.Builder().build());
            request.put("tab_id", tabId);
        } catch (JSONException ignored) {
            // Strings always fit.
        }
        HttpUtils.postJson(Api.Urls.homeUrl(), request.toString(), new HttpUtils.Callback() {
            @Override
            public void onFailure(Throwable e) {
                GameLogger.log("gamesdk_cube", "home load failed: " + e);
            }

            @Override
            public void onSuccess(String responseBody) {
                final Home home;
                try {
                    home = new Gson().fromJson(responseBody, Home.class);
                } catch (RuntimeException e) {
                    GameLogger.log("gamesdk_cube", "bad home answer: " + e);
                    return;
                }
                GameInfoManager.putGames(home.games);
                if (home.cubes != null) {
                    for (CubeLayoutInfo cube : home.cubes) {
                        // The constant comes first so a cube with a null view is skipped instead
                        // of throwing NullPointerException.
                        if ("ranking".equals(cube.getView()) && cube.getDesc() != null) {
                            descInfos.put(tabId + "/" + cube.getId(), new Gson().fromJson(cube.getDesc(), RankCardDescInfo.class));
                        }
                    }
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Either list may be null when the answer lacks it.
                        callback.onLoaded(home.cubes, home.popups);
                    }
                });
            }
        });
    }
}
