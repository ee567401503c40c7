/*
 * Stand-in for the app's own backend (its game-reward part): a replacement that does the work on a
 * small in-memory state. A game start hands out a single-use reward code; the play time of that
 * start earns coins (too short a play earns nothing, the day's cap ends the day), and a granted
 * reward can be doubled once after a reward video. It also keeps the game SDK's account data and
 * the games played. Answers are {"code":0,"msg":"","data":…}; code 1 is a refused request.
 */
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class AppBackend {

    public static final int MIN_SECONDS = 30;
    public static final int SECONDS_PER_COIN = 6;
    public static final int DAY_CAP = 300;
    public static final int COINS_PER_YUAN = 1000;

    /** One game start: its game and how far its reward went. */
    static class Start {
        String gameId;
        int coin;
        boolean granted;
        boolean used;
    }

    private final Map<String, Start> starts = new HashMap<>();
    /** game id to open count, most recently opened last. */
    private final LinkedHashMap<String, Integer> played = new LinkedHashMap<>();
    private String accountData;
    private LocalDate day = LocalDate.now();
    private int dayCoin;
    private int myCoin;

    static void register(StubServer s) {
        AppBackend b = new AppBackend();
        s.handle("/api/game/account", r -> b.account(r.param("account_data")));
        s.handle("/api/game/start", r -> b.start(r.param("game_id")));
        s.handle("/api/game/played", r -> b.played());
        s.handle("/api/game/reward", r -> b.reward(r.param("code"), r.param("game_id"), r.param("play_time")));
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> refuse(String msg) {
        Map<String, Object> answer = ok(null);
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    synchronized Object account(String data) {
        if (data != null) {
            accountData = data;
        }
        Map<String, Object> start = new HashMap<>();
        start.put("account_data", accountData);
        return ok(start);
    }

    synchronized Object start(String gameId) {
        if (gameId == null || gameId.isEmpty()) {
            return refuse("game_id missing");
        }
        Start start = new Start();
        start.gameId = gameId;
        String code = UUID.randomUUID().toString();
        starts.put(code, start);
        Integer opens = played.remove(gameId);
        played.put(gameId, opens == null ? 1 : opens + 1);
        Map<String, Object> answer = gameStart(gameId);
        answer.put("code", code);
        Map<String, String> tips = new HashMap<>();
        tips.put("video_txt", "看完视频即可领取双倍金币");
        tips.put("video_num", "2");
        answer.put("tips_config", tips);
        return ok(answer);
    }

    synchronized Object played() {
        List<Object> list = new ArrayList<>();
        for (String gameId : played.keySet()) {
            list.add(0, gameStart(gameId));
        }
        return ok(list);
    }

    private Map<String, Object> gameStart(String gameId) {
        Map<String, Object> start = new HashMap<>();
        start.put("game_id", gameId);
        start.put("open_num", String.valueOf(played.get(gameId)));
        return start;
    }

    synchronized Object reward(String code, String gameId, String playTime) {
        Start start = code == null ? null : starts.get(code);
        if (start == null || !start.gameId.equals(gameId)) {
            return refuse("奖励信息不存在");
        }
        if (start.used) {
            return refuse("奖励已领取");
        }
        if (!LocalDate.now().equals(day)) {
            day = LocalDate.now();
            dayCoin = 0;
        }
        int seconds;
        try {
            seconds = Integer.parseInt(playTime);
        } catch (NumberFormatException e) {
            return refuse("play_time missing");
        }
        Map<String, Object> reward = new HashMap<>();
        if (start.granted) {
            // Play time "0" on a granted start: the double after a reward video.
            if (seconds != 0) {
                return refuse("奖励已领取");
            }
            start.used = true;
            credit(start.coin);
            reward.put("status", "1");
            putCoin(reward, start.coin * 2);
        } else if (seconds < MIN_SECONDS) {
            start.used = true;
            reward.put("status", "2");
            reward.put("txt_1", "试玩不足" + MIN_SECONDS + "秒，没有奖励，再玩一会儿吧");
        } else if (dayCoin >= DAY_CAP) {
            start.used = true;
            reward.put("status", "3");
            reward.put("txt_2", "今日游戏金币已领完，明天再来吧");
        } else {
            start.granted = true;
            start.coin = Math.min(seconds / SECONDS_PER_COIN, DAY_CAP - dayCoin);
            credit(start.coin);
            reward.put("status", "1");
            putCoin(reward, start.coin);
            Map<String, String> tips = new HashMap<>();
            tips.put("tips_show_csj", "视频看完后即可领取双倍金币");
            reward.put("tips_config", tips);
        }
        reward.put("day_coin", String.valueOf(dayCoin));
        reward.put("day_money", money(dayCoin));
        reward.put("my_coin", String.valueOf(myCoin));
        reward.put("my_money", money(myCoin));
        return ok(reward);
    }

    private void credit(int coin) {
        dayCoin += coin;
        myCoin += coin;
    }

    private static void putCoin(Map<String, Object> reward, int coin) {
        reward.put("coin", String.valueOf(coin));
        reward.put("money", money(coin));
    }

    private static String money(int coin) {
        return String.format(Locale.ROOT, "%.2f", coin / (double) COINS_PER_YUAN);
    }
}
