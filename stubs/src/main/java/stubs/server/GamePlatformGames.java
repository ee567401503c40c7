/*
 * Stand-in for the game platform's server, its game part (the mini-game SDK's backend): a small
 * catalogue of H5 games, the home tab (its game list, one ranking cube, one pop item), games by
 * ids, account sign-up and restore, and the real-name submission and query. It answers from the
 * catalogue and from what it was sent and stored. The games' icons and the pop item's picture are
 * plain placeholders, one solid colour each (resources game_icon.png and popup_picture.png).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GamePlatformGames {

    public static final String BASE = "/gameplatform";
    /** The ids of the catalogue; the home game list holds the first five, the ranking the first seven. */
    public static final List<String> IDS = Arrays.asList("g1", "g2", "g3", "g4", "g5", "g6", "g7", "g8");
    public static final int HOME_GAMES = 5;
    public static final int RANKED_GAMES = 7;

    static void register(StubServer s) {
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        final Map<String, JsonObject> verified = new ConcurrentHashMap<>();
        final String base = s.baseUrl() + BASE;

        s.handle(BASE + "/home", request -> {
            JsonObject home = new JsonObject();
            home.add("games", games(base, IDS.subList(0, HOME_GAMES)));
            JsonObject desc = new JsonObject();
            desc.addProperty("title", "热门排行");
            desc.add("data", StubServer.GSON.toJsonTree(IDS.subList(0, RANKED_GAMES)));
            JsonObject cube = new JsonObject();
            cube.addProperty("id", "rank_1");
            cube.addProperty("view", "ranking");
            cube.add("desc", desc);
            JsonArray cubes = new JsonArray();
            cubes.add(cube);
            home.add("cubes", cubes);
            long now = System.currentTimeMillis() / 1000;
            JsonObject pop = new JsonObject();
            pop.addProperty("popups_id", "p1");
            pop.addProperty("picture_url", base + "/pic/p1.png");
            pop.addProperty("click_type", 2);
            pop.addProperty("on_click", "cmgame://game?game_id=g6&launchFrom=popup");
            pop.addProperty("clicked", true);
            pop.addProperty("frequency", 3);
            pop.addProperty("interval", 60);
            pop.addProperty("new_user_days", 0);
            pop.addProperty("start_time", now - 3600);
            pop.addProperty("end_time", now + 30 * 86400);
            JsonArray popups = new JsonArray();
            popups.add(pop);
            home.add("popups", popups);
            return home;
        });
        s.handle(BASE + "/icon/", request -> art("game_icon.png"));
        s.handle(BASE + "/pic/", request -> art("popup_picture.png"));
        s.handle(BASE + "/games", request -> {
            List<String> asked = new ArrayList<>();
            for (JsonElement id : body(request).getAsJsonArray("ids")) {
                if (IDS.contains(id.getAsString())) {
                    asked.add(id.getAsString());
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("games", games(base, asked));
            return answer;
        });
        s.handle(BASE + "/account/signup", request -> {
            String data = "acc-" + UUID.randomUUID();
            tokens.put(data, "tok-" + UUID.randomUUID());
            return account(data, tokens.get(data));
        });
        s.handle(BASE + "/account/restore", request -> {
            String data = body(request).get("account_data").getAsString();
            if (!tokens.containsKey(data)) {
                tokens.put(data, "tok-" + UUID.randomUUID());
            }
            return account(data, tokens.get(data));
        });
        s.handle(BASE + "/verify/submit", request -> {
            JsonObject sent = body(request);
            verified.put(token(sent), sent);
            return answer(0);
        });
        s.handle(BASE + "/verify/query", request -> {
            JsonObject answer = answer(0);
            answer.addProperty("status", verified.containsKey(token(body(request))) ? 0 : 1);
            return answer;
        });
    }

    private static byte[] art(String name) throws IOException {
        try (InputStream in = GamePlatformGames.class.getResourceAsStream(name)) {
            return StubServer.readAll(in);
        }
    }

    private static JsonObject body(StubServer.Request request) {
        return StubServer.GSON.fromJson(request.body, JsonObject.class);
    }

    private static String token(JsonObject sent) {
        return sent.has("token") ? sent.get("token").getAsString() : "";
    }

    private static JsonObject answer(int ret) {
        JsonObject common = new JsonObject();
        common.addProperty("ret", ret);
        JsonObject answer = new JsonObject();
        answer.add("resp_common", common);
        return answer;
    }

    private static JsonObject account(String data, String token) {
        JsonObject answer = new JsonObject();
        answer.addProperty("account_data", data);
        answer.addProperty("token", token);
        return answer;
    }

    private static JsonArray games(String base, List<String> ids) {
        JsonArray games = new JsonArray();
        for (String id : ids) {
            int n = IDS.indexOf(id) + 1;
            JsonObject game = new JsonObject();
            game.addProperty("gameId", id);
            game.addProperty("name", "游戏" + n);
            game.addProperty("iconUrlSquare", base + "/icon/" + id + ".png");
            game.addProperty("slogan", "第" + n + "款小游戏");
            game.addProperty("h5Url", base + "/h5/" + id + ".html");
            game.add("typeTagList", StubServer.GSON.toJsonTree(Arrays.asList("休闲", n % 2 == 0 ? "益智" : "动作")));
            games.add(game);
        }
        return games;
    }
}
