/*
 * Loads a rank card's games and hands them to its view. bind reads the cube's description for the
 * current tab, shows the title and passes the id list to loadGames. If every id is known locally,
 * the games are shown at once; otherwise the unknown ids are requested and the extended list is
 * posted to the main thread. currentGames ties each delayed result to the latest bind, so a reused
 * holder does not show an earlier cube's games.
 */
package d.c.a.k0.rankcard;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.RankCardDescInfo;

import sdk.game.core.base.presenter.BasePresenter;
import game.sdk.core.data.GameInfoManager;
import sdk.game.core.data.layout.CubeDataManager;
import sdk.game.core.loader.GameDataLoader;
import game.sdk.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RankCardPresenter extends BasePresenter<RankCardView> {

    /**
     * Bound to the main looper, so posted results reach the view on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The games of the latest load; an answer for an earlier cube is not shown.
     */
    private List<GameInfo> currentGames;

    public RankCardPresenter(RankCardView view) {
        super(view);
    }

    @Override
    public void bind(final CubeLayoutInfo cube, int position) {
        // Cleared first, so a pending post from an earlier bind no longer matches, even when this
        // cube has no data and the method returns early.
        currentGames = null;
        RankCardDescInfo descInfo = (RankCardDescInfo) CubeDataManager.getInstance().getDescInfo(getTabId(), cube.getId());
        if (descInfo == null || CollectionUtils.isEmpty(descInfo.getData())) {
            return;
        }

        getView().showTitle(descInfo.getTitle());
        final List<String> data = descInfo.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            loadGames(data);
        }
    }

    /**
     * Returns each id in targetData that has no GameInfo with an equal game id, in input order; a
     * repeated id is listed again, and TextUtils.equals lets a null id match a null game id.
     */
    public final List<String> filterMissing(List<String> targetData, List<GameInfo> gameInfos) {
        List<String> missingList = new ArrayList<>();
        for (String id : targetData) {
            boolean exists = false;
            for (GameInfo gameInfo : gameInfos) {
                if (TextUtils.equals(id, gameInfo.getGameId())) {
                    exists = true;
                }
            }

            if (!exists) {
                missingList.add(id);
            }
        }

        return missingList;
    }

    /**
     * Always posts, even on the main thread, so showGames runs later and not inside this call, and
     * only while games are still the bound cube's.
     */
    public final void postGames(final List<GameInfo> games) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This is an identity check, not equality: a list built by a later loadGames never
                // matches this reference.
                if (games == currentGames) {
                    getView().showGames(games);
                }
            }
        });
    }

    public final void loadGames(final List<String> data) {
        final List<GameInfo> gameInfos = fetchGameInfos(data);
        currentGames = gameInfos;
        // Example: ids [a, b, c] with only a and c known locally give gameInfos [a, c] and
        // missingList [b]; the loaded b is appended later, so the list ends as [a, c, b].
        List<String> missingList = filterMissing(data, gameInfos);
        if (missingList.size() == 0) {
            getView().showGames(gameInfos);
            return;
        }

        // Ids not known locally are requested before the list is shown
        loadMissingGames(gameInfos, missingList);
    }

    /**
     * Keeps the order of data and skips any id for which GameInfoManager returns null.
     */
    public final List<GameInfo> fetchGameInfos(List<String> data) {
        final List<GameInfo> gameInfos = new ArrayList<>();
        for (String id : data) {
            GameInfo info = GameInfoManager.getGameInfo(id);
            if (info == null) {
                continue;
            }
            gameInfos.add(info);
        }
        return gameInfos;
    }

    public final void loadMissingGames(final List<GameInfo> games, List<String> missingList) {
        GameDataLoader.requestGames(missingList, new GameDataLoader.GameDataCallback() {
            @Override
            public void onError() {
                // On failure the locally known games are still shown.
                postGames(games);
            }

            @Override
            public void onLoaded(List<GameInfo> gameInfos) {
                if (CollectionUtils.isNotEmpty(gameInfos)) {
                    // These are appended to the same list object held in currentGames, so the
                    // identity check in postGames still passes.
                    games.addAll(gameInfos);
                }

                postGames(games);
            }
        });

    }
}
