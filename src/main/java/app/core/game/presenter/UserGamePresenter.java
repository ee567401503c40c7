/*
 * Loads the user's played games in two steps: the backend's CmGameStart list gives the game ids,
 * GameDataLoader fetches their GameInfo, and CmGameHelper merges the two. Every path ends in
 * finish, which shows the games or an error, clears loading and calls view.complete. The loader's
 * callbacks reach finish through post on the main thread, while the backend's callbacks call it
 * directly. attachView must be called before loadData.
 */
package app.core.game.presenter;

import android.os.Handler;
import android.os.Looper;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.taldalia.game.bean.CmGameStart;

import java.util.ArrayList;
import java.util.List;

import app.common.callback.RequestCallback;
import app.data.remote.ApiRepository;
import app.game.helper.CmGameHelper;
import app.game.view.GameListView;
import sdk.game.core.loader.GameDataLoader;

/**
 * My games: the games the user played (from the app's backend), their data from the game SDK,
 * merged by CmGameHelper into the played order. Error -1 means there is none.
 */
public class UserGamePresenter {
    public static final int ERROR_EMPTY = -1;
    /**
     * Main-looper handler that brings the game loader's callbacks back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameListView view;
    /**
     * True from loadData until finish runs; isLoading exposes it so callers can avoid starting a
     * second load.
     */
    private boolean loading;

    public void attachView(GameListView view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadData() {
        loading = true;
        view.showLoadingView();
        ApiRepository.getInstance().getPlayedGames(new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // ApiRepository already answers on the main thread, so finish is called directly
                // here.
                finish(null, code, msg);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                final List<CmGameStart> played = (List<CmGameStart>) data;
                if (played == null || played.isEmpty()) {
                    // A null or empty list ends the load at once with ERROR_EMPTY, without asking
                    // the game loader.
                    finish(null, ERROR_EMPTY, "还没有玩过游戏");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (CmGameStart start : played) {
                    ids.add(start.getGame_id());
                }
                GameDataLoader.requestGames(ids, new GameDataLoader.GameDataCallback() {
                    @Override
                    public void onError() {
                        post(null, ApiRepository.NETWORK_ERROR, "游戏加载失败");
                    }

                    @Override
                    public void onLoaded(List<GameInfo> games) {
                        // The merge gets a new list copied from the loader's, and null stays null.
                        List<GameInfo> merged = CmGameHelper.getInstance().mergeGameList(played,
                                games == null ? null : new ArrayList<>(games));
                        // The code and message are shown only if the merged list is null or empty.
                        post(merged, ERROR_EMPTY, "还没有玩过游戏");
                    }
                });
            }
        });
    }

    private void post(final List<GameInfo> games, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish(games, code, msg);
            }
        });
    }

    /** Shows the games, or the error when there are none, and ends the load. */
    private void finish(List<GameInfo> games, int code, String msg) {
        // Null and empty lists are treated alike: both show the error.
        if (games != null && !games.isEmpty()) {
            view.showGames(games);
        } else {
            view.showError(code, msg);
        }
        loading = false;
        view.complete();
    }
}
