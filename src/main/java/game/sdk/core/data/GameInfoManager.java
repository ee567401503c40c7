/*
 * Caches games by id and answers lookups, fetching a missing game from the game platform. The map
 * is written by network callbacks on worker threads and read from the main thread, hence a
 * ConcurrentHashMap. loadGames checks the cache, falls back to GameDataLoader, and always answers
 * through answer, which trims the list and posts it to the main thread.
 */
package game.sdk.core.data;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.route.handler.GameQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import game.sdk.core.util.ThreadUtils;
import sdk.game.core.loader.GameDataLoader;

/** The games the SDK knows, by id, and lookups that fetch unknown ones from the game platform. */
public class GameInfoManager {

    public interface Callback {
        void onLoaded(List<GameInfo> games);
    }

    /**
     * Null ids are never stored, because ConcurrentHashMap rejects null keys. A later game with
     * the same id replaces the earlier one.
     */
    private static final Map<String, GameInfo> GAMES = new ConcurrentHashMap<>();

    /** The known game with this id, or null. */
    public static GameInfo getGameInfo(String gameId) {
        return gameId == null ? null : GAMES.get(gameId);
    }

    public static void putGames(List<GameInfo> games) {
        if (games == null) {
            return;
        }
        for (GameInfo game : games) {
            if (game != null && game.getGameId() != null) {
                GAMES.put(game.getGameId(), game);
            }
        }
    }

    /** Answers on the main thread with the games found, at most the query's count; empty when none. */
    public static void loadGames(final GameQuery query, final Callback callback) {
        GameInfo known = getGameInfo(query.getGameId());
        if (known != null || query.getGameId() == null) {
            // A known game, or a query with no id, is answered without any request. It still goes
            // through answer, so the callback is posted to the main thread in every case.
            answer(callback, known == null ? Collections.<GameInfo>emptyList() : Collections.singletonList(known), query);
            return;
        }
        GameDataLoader.requestGames(Collections.singletonList(query.getGameId()), new GameDataLoader.GameDataCallback() {
            @Override
            public void onError() {
                answer(callback, Collections.<GameInfo>emptyList(), query);
            }

            @Override
            public void onLoaded(List<GameInfo> gameInfos) {
                answer(callback, gameInfos, query);
            }
        });
    }

    private static void answer(final Callback callback, List<GameInfo> games, GameQuery query) {
        // Copied into an ArrayList because the empty and singleton lists are immutable, and the
        // trimming below would throw on them.
        final List<GameInfo> result = new ArrayList<>(games == null ? Collections.<GameInfo>emptyList() : games);
        // Keeps only the first count games: with count 2 and three games, the last one is removed.
        // A count of zero or less leaves the list empty.
        while (result.size() > Math.max(query.getCount(), 0)) {
            result.remove(result.size() - 1);
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(result);
            }
        });
    }
}
