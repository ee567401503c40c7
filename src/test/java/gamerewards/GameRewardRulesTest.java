/*
 * Checks the rules the reward screens depend on. These are how played games are merged into the
 * game list, which screen each reward status opens, how the tips counter limits toasts, and how
 * the stub backend pays play time. Fixtures come from game, played and reward, and shared state
 * from GameRewardTestBase.
 */
package gamerewards;

import android.content.Intent;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.taldalia.game.bean.CmGameReward;
import com.taldalia.game.bean.CmGameStart;
import com.taldalia.game.ui.CmGameErrorActivity;
import com.taldalia.game.ui.CmGameRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.remote.ApiRepository;
import app.utils.SpUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the reward jobs rest on: list merge, reward status, tips counter, the backend's rewards. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardRulesTest extends GameRewardTestBase {

    static GameInfo game(String id) {
        // Built through Gson so only gameId is set.
        return new Gson().fromJson("{\"gameId\":\"" + id + "\"}", GameInfo.class);
    }

    static CmGameStart played(String id, String openNum) {
        CmGameStart start = new CmGameStart();
        start.setGame_id(id);
        start.setOpen_num(openNum);
        return start;
    }

    static CmGameReward reward(String status) {
        CmGameReward reward = new CmGameReward();
        reward.setStatus(status);
        reward.setCoin("10");
        // Distinct texts and a day total let each status check which fields its screen receives.
        reward.setTxt_1("too short");
        reward.setTxt_2("day done");
        reward.setDay_coin("300");
        return reward;
    }

    @Test
    public void mergePutsPlayedGamesFirstInPlayedOrder() {
        List<GameInfo> source = new ArrayList<>(Arrays.asList(game("A"), game("B"), game("C")));
        // C takes 5 from its open number and A, with none, gets 1. X is absent from the source and
        // dropped. Unplayed B follows, so the size stays 3.
        List<GameInfo> merged = helper.mergeGameList(
                Arrays.asList(played("C", "5"), played("X", "9"), played("A", null)), source);
        assertEquals("C", merged.get(0).getGameId());
        assertEquals(5, merged.get(0).getLastPlayTime());
        assertEquals("A", merged.get(1).getGameId());
        assertEquals(1, merged.get(1).getLastPlayTime());
        assertEquals("B", merged.get(2).getGameId());
        assertEquals(3, merged.size());

        List<GameInfo> alone = new ArrayList<>(Arrays.asList(game("A")));
        // A null played list returns the source list itself, while an empty source returns null.
        assertSame(alone, helper.mergeGameList(null, alone));
        assertNull(helper.mergeGameList(Arrays.asList(played("A", "1")), new ArrayList<GameInfo>()));
    }

    @Test
    public void eachRewardStatusOpensItsScreen() throws Exception {
        helper.gameStartInfo = new CmGameStart();
        // Status 2 opens the error screen in mode 1 with txt_1 and clears the start info.
        helper.handleRewardStatus(reward("2"));
        Intent error = nextStarted();
        assertEquals(CmGameErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(1, error.getIntExtra("mode", 0));
        assertEquals("too short", error.getStringExtra("describe"));
        assertNull(helper.gameStartInfo);

        // Status 3 opens it in mode 2 with txt_2 and the day total.
        helper.handleRewardStatus(reward("3"));
        Intent finished = nextStarted();
        assertEquals(2, finished.getIntExtra("mode", 0));
        assertEquals("day done", finished.getStringExtra("describe"));
        assertEquals("300", finished.getStringExtra("coin"));

        helper.gameStartInfo = new CmGameStart();
        // Status 0 opens nothing but still clears the start info.
        helper.handleRewardStatus(reward("0"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(helper.gameStartInfo);

        // Status 1 asks; taking it (result 1) shows the success screen, mode 0, with no request.
        helper.gameStartInfo = new CmGameStart();
        helper.setGameId("g1");
        helper.handleRewardStatus(reward("1"));
        Intent ask = nextStarted();
        assertEquals(CmGameRewardActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(0, ask.getIntExtra("layout", -1));
        assertEquals("10", ask.getStringExtra("coin"));
        // Taking the offer without a video shows the success screen in mode 0; unlike the video
        // path, no request with play_time 0 is made.
        helper.getRewardSubject().onNext(1);
        Intent success = nextStarted();
        assertEquals(1, success.getIntExtra("layout", -1));
        assertEquals(0, success.getIntExtra("mode", -1));
        assertNull(helper.gameStartInfo);
        assertFalse(holdsWithin(50, () -> !server.requests.isEmpty()));
    }

    @Test
    public void tipShowsAtMostConfiguredTimesPlusOne() {
        helper.tipsMsg = "tip";
        helper.tipsNum = 2;
        // The timer is cancelled after each try, so only the four direct calls can show a toast;
        // with tipsNum 2 they show 3 and leave the counter at 3.
        for (int i = 0; i < 4; i++) {
            helper.showTipsIfNeeded();
            helper.cancelTipsTimer();
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(3, SpUtils.getInstance().getInt("cm_game_tips_num", 0));

        // With tipsNum 0 nothing shows, even after the counter is reset.
        helper.tipsNum = 0;
        SpUtils.getInstance().putInt("cm_game_tips_num", 0);
        helper.showTipsIfNeeded();
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void backendRewardsPlayTimeOncePerStartUpToTheDayCap() throws Exception {
        ApiRepository api = ApiRepository.getInstance();
        String code = startGame("g1");
        // A start code pays once; 10 s is too short (status 2), and the same code then fails even
        // at 60 s, since index 1 holds the failure.
        CmGameReward shortPlay = (CmGameReward) call(cb -> api.giveGameReward(code, "g1", "10", cb))[0];
        assertEquals("2", shortPlay.getStatus());
        assertNotNull(shortPlay.getTxt_1());
        assertNotNull(call(cb -> api.giveGameReward(code, "g1", "60", cb))[1]);

        String code2 = startGame("g1");
        // A code is tied to its game, so g2 fails while g1 at 60 s grants 10 coins, 0.01.
        assertNotNull(call(cb -> api.giveGameReward(code2, "g2", "60", cb))[1]);
        CmGameReward granted = (CmGameReward) call(cb -> api.giveGameReward(code2, "g1", "60", cb))[0];
        assertEquals("1", granted.getStatus());
        assertEquals("10", granted.getCoin());
        assertEquals("0.01", granted.getMoney());
        // play_time 0 doubles the last grant to 20, once only.
        CmGameReward doubled = (CmGameReward) call(cb -> api.giveGameReward(code2, "g1", "0", cb))[0];
        assertEquals("20", doubled.getCoin());
        assertEquals("20", doubled.getDay_coin());
        assertNotNull(call(cb -> api.giveGameReward(code2, "g1", "0", cb))[1]);

        String code3 = startGame("g2");
        // The day cap is 300, so with 20 already earned 6000 s pays 280, and the next start gets
        // status 3 with a day total of 300.
        CmGameReward capped = (CmGameReward) call(cb -> api.giveGameReward(code3, "g2", "6000", cb))[0];
        assertEquals("280", capped.getCoin());
        String code4 = startGame("g2");
        CmGameReward dayDone = (CmGameReward) call(cb -> api.giveGameReward(code4, "g2", "600", cb))[0];
        assertEquals("3", dayDone.getStatus());
        assertEquals("300", dayDone.getDay_coin());
        assertNotNull(dayDone.getTxt_2());
    }
}
