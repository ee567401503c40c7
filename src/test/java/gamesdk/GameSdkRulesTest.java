/*
 * Checks the rules behind the SDK one at a time: each pop-up intercept, IdCardValidator, and the
 * ranking card's presenter and view holder. Intercepts get a PooledDialogInfo parsed from compact
 * JSON and read counters the test writes through NumberUtils under DialogPrefKeys keys. Validator
 * cases are built with withCheck, so only the field under test is wrong. The ranking test starts
 * and stops its own StubServers and uses GameSdkJobsTest.waitUntil to drive the main looper.
 */
package gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.game.sdk.util.NumberUtils;
import app.resources.ClickedIntercept;
import app.resources.DialogPrefKeys;
import app.resources.FrequencyIntercept;
import app.resources.InterceptChain;
import app.resources.IntervalIntercept;
import app.resources.LayoutRes;
import app.resources.NewUserIntercept;
import app.resources.PicUrlIntercept;
import app.resources.PooledDialogInfo;
import app.resources.TimeRangeIntercept;
import app.resources.IdRes;
import d.c.a.k0.rankcard.RankCardPresenter;
import d.c.a.k0.rankcard.RankCardView;
import d.c.a.k0.rankcard.RankCardViewHolder;
import game.sdk.core.data.GameInfoManager;
import game.sdk.core.util.IdCardValidator;
import stubs.server.GamePlatform;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameSdkRulesTest {

    /**
     * The JSON uses unquoted keys and values, which Gson's fromJson reads leniently; fields not
     * given keep their defaults.
     */
    private static PooledDialogInfo info(String json) {
        return PooledDialogInfo.obtain().setItem(new Gson().fromJson(json, PopItemBean.class));
    }

    private static long nowSeconds() {
        // Seconds, to match start_time and end_time; the last-shown key below holds milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void eachInterceptBlocksOnlyInItsCase() {
        // open passes every intercept: a picture, two showings allowed, a window around now, a 30
        // s interval, no new-user wait, and clicked true, which turns the once-clicked rule on.
        String open = "{popups_id:'a',picture_url:'http://p',frequency:2,start_time:" + (nowSeconds() - 60)
                + ",end_time:" + (nowSeconds() + 60) + ",interval:30,new_user_days:0,clicked:true}";
        assertFalse(InterceptChain.shouldIntercept(info(open)));

        // Both a missing info and an empty picture URL are blocked.
        assertTrue(new PicUrlIntercept().intercept(null));
        assertTrue(new PicUrlIntercept().intercept(info("{picture_url:''}")));

        // New-user days count from the first launch, which is now on a fresh install.
        assertTrue(new NewUserIntercept().intercept(info("{new_user_days:1}")));
        assertFalse(new NewUserIntercept().intercept(info("{new_user_days:0}")));

        assertFalse(new ClickedIntercept().intercept(info(open)));
        NumberUtils.putBoolean(DialogPrefKeys.clickedKey("a"), true);
        // Once 'a' is recorded as clicked it is blocked, but an item with clicked false ignores
        // that record.
        assertTrue(new ClickedIntercept().intercept(info(open)));
        assertFalse(new ClickedIntercept().intercept(info("{popups_id:'a',clicked:false}")));

        NumberUtils.putInt(DialogPrefKeys.showCountKey("a"), 1);
        // With frequency 2, a count of 1 passes and a count of 2 blocks; frequency 0 blocks even
        // an item never shown.
        assertFalse(new FrequencyIntercept().intercept(info(open)));
        NumberUtils.putInt(DialogPrefKeys.showCountKey("a"), 2);
        assertTrue(new FrequencyIntercept().intercept(info(open)));
        assertTrue(new FrequencyIntercept().intercept(info("{popups_id:'b',frequency:0}")));

        NumberUtils.putLong(DialogPrefKeys.lastShowKey("a"), System.currentTimeMillis() - 10_000);
        // With interval 30 s, a showing 10 s ago blocks and one 40 s ago passes.
        assertTrue(new IntervalIntercept().intercept(info(open)));
        NumberUtils.putLong(DialogPrefKeys.lastShowKey("a"), System.currentTimeMillis() - 40_000);
        assertFalse(new IntervalIntercept().intercept(info(open)));

        assertFalse(new TimeRangeIntercept().intercept(info(open)));
        // Windows wholly ahead of or behind now are blocked, and so is a start_time of 0 even with
        // a future end.
        assertTrue(new TimeRangeIntercept().intercept(info("{start_time:" + (nowSeconds() + 60) + ",end_time:" + (nowSeconds() + 120) + "}")));
        assertTrue(new TimeRangeIntercept().intercept(info("{start_time:" + (nowSeconds() - 120) + ",end_time:" + (nowSeconds() - 60) + "}")));
        assertTrue(new TimeRangeIntercept().intercept(info("{start_time:0,end_time:" + (nowSeconds() + 60) + "}")));
    }

    @Test
    public void idValidatorChecksLengthDigitsDateCheckCharacterAndAge() {
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        // A lower-case x check character is accepted like X.
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertTrue(IdCardValidator.isAdult("110101199003071233"));
        assertFalse(IdCardValidator.isAdult("440305201506152011"));

        assertEquals(IdCardValidator.ERROR_EMPTY, new IdCardValidator("  ").getErrorCode());
        assertEquals(IdCardValidator.ERROR_LENGTH, new IdCardValidator("11010519491231002").getErrorCode());
        // A letter among the first 17 characters gives ERROR_FORMAT.
        assertEquals(IdCardValidator.ERROR_FORMAT, new IdCardValidator("1101051949123100XX").getErrorCode());
        // 1990-02-30 is no date, and 1899 is too early.
        assertEquals(IdCardValidator.ERROR_BIRTHDAY, new IdCardValidator(withCheck("11010119900230123")).getErrorCode());
        assertEquals(IdCardValidator.ERROR_BIRTHDAY, new IdCardValidator(withCheck("11010118990101123")).getErrorCode());
        // ADULT_ID with its last digit 3 changed to 4, so only the check character is wrong.
        assertEquals(IdCardValidator.ERROR_CHECK_CODE, new IdCardValidator("110101199003071234").getErrorCode());
        assertFalse(new IdCardValidator("110101199003071234").getErrorMessage().isEmpty());

        // 18 years old today counts as adult; one day short does not; a future birthday is invalid.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -18);
        assertTrue(IdCardValidator.isAdult(withCheck("110101" + ymd(day) + "123")));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(IdCardValidator.isAdult(withCheck("110101" + ymd(day) + "123")));
        // Adding 19 years to the day after the 18th-birthday date gives a birthday one year and a
        // day after today.
        day.add(Calendar.YEAR, 19);
        assertEquals(IdCardValidator.ERROR_BIRTHDAY, new IdCardValidator(withCheck("110101" + ymd(day) + "123")).getErrorCode());
    }

    private static String ymd(Calendar c) {
        // Calendar.MONTH counts from 0, hence the +1; for example, 7 March 1990 gives 19900307.
        return String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Appends the ISO 7064 MOD 11-2 check character. */
    private static String withCheck(String first17) {
        // Example: for 11010119900307123 the weighted sum is 174, and 174 % 11 = 9; index 9 of the
        // table is '3', giving 110101199003071233.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        // sum % 11 is 0 to 10, one index for each character of the 11-character table.
        return first17 + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void rankingCardFetchesMissingIdsAppendsThemAndSplitsTopThree() throws Exception {
        // There is no @After here, so the test stops this server itself, which also sets up the
        // failure case below.
        StubServer server = StubServer.start(0);
        // Two games are known locally, so only the other ids need fetching.
        GameInfoManager.putGames(new Gson().<List<GameInfo>>fromJson(
                "[{gameId:'local1',name:'L1'},{gameId:'local2',name:'L2'}]", new TypeToken<List<GameInfo>>() { }.getType()));
        final List<List<GameInfo>> shown = new ArrayList<>();
        RankCardPresenter presenter = new RankCardPresenter(new RankCardView() {
            public void showGames(List<GameInfo> games) {
                shown.add(games);
            }

            public void showTitle(String title) {
            }
        });
        // Local games come first and fetched ones after; the server is asked for g8 and nowhere,
        // and nowhere, unknown to it, is left out.
        presenter.loadGames(Arrays.asList("local1", "g8", "nowhere", "local2"));
        GameSdkJobsTest.waitUntil(() -> shown.size() == 1);
        assertEquals(Arrays.asList("local1", "local2", "g8"), ids(shown.get(0)));
        assertEquals("[\"g8\",\"nowhere\"]", new JSONObject(server.requestsTo("/gameplatform/games").get(0).body).getJSONArray("ids").toString());

        // Games loaded for another cube before the request answers replace the requested ones.
        presenter.loadGames(Arrays.asList("local1", "g7"));
        presenter.loadGames(Arrays.asList("local2"));
        GameSdkJobsTest.waitUntil(() -> server.requestsTo("/gameplatform/games").size() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.size());
        // The remove frees index 1 for the failure case below, which waits for a size of 2 again.
        assertEquals(Arrays.asList("local2"), ids(shown.remove(1)));

        // When the request fails, the card still shows the games known locally.
        server.stop();
        // With the server stopped, the fetch of gone fails and local2 is shown alone.
        presenter.loadGames(Arrays.asList("local2", "gone"));
        GameSdkJobsTest.waitUntil(() -> shown.size() == 2);
        assertEquals(Arrays.asList("local2"), ids(shown.get(1)));

        // Two games fill the first two slots; the third slot and the list stay empty.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(activity).inflate(LayoutRes.cmgame_sdk_item_view_rank, new FrameLayout(activity), false);
        RankCardViewHolder holder = new RankCardViewHolder(card);
        holder.showGames(shown.get(0).subList(0, 2));
        assertEquals("L2", ((TextView) card.findViewById(IdRes.cmgame_sdk_rank_game_name_second)).getText().toString());
        assertEquals(View.VISIBLE, holder.secondItemLayout.getVisibility());
        assertNotEquals(View.VISIBLE, holder.thirdItemLayout.getVisibility());
        assertEquals(0, holder.adapter.getItemCount());
        // Three games all fit the top slots, so the list still gets no rows; only games after the
        // third go there.
        holder.showGames(shown.get(0));
        assertEquals(0, holder.adapter.getItemCount());
        // A card shown again with one game hides the slots of the games before.
        holder.showGames(shown.get(0).subList(0, 1));
        assertNotEquals(View.VISIBLE, holder.secondItemLayout.getVisibility());
        assertNotEquals(View.VISIBLE, holder.thirdItemLayout.getVisibility());

        // Games shown in a card already on screen are reported with the ids set after them, once.
        final StubServer reports = StubServer.start(0);
        card = LayoutInflater.from(activity).inflate(LayoutRes.cmgame_sdk_item_view_rank, new FrameLayout(activity), false);
        // The card is attached to the activity so it is on screen when games are shown.
        activity.setContentView(card);
        holder = new RankCardViewHolder(card);
        // These are set before showGames, so the reports carry them.
        holder.tabId = "home";
        holder.templateId = "rank_1";
        holder.showGames(shown.get(0));
        GameSdkJobsTest.waitUntil(() -> reports.requestsTo(GamePlatform.REPORT).size() == 3);
        // Showing the same games again sends nothing more, which is checked after a 200 ms pause.
        holder.showGames(shown.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        for (StubServer.Request report : reports.requestsTo(GamePlatform.REPORT)) {
            assertEquals("home", new JSONObject(report.body).getString("tab_id"));
            assertEquals("rank_1", new JSONObject(report.body).getString("template_id"));
        }
        Thread.sleep(200);
        assertEquals(3, reports.requestsTo(GamePlatform.REPORT).size());
        reports.stop();
    }

    /**
     * Game ids in list order, for comparing with expected lists.
     */
    private static List<String> ids(List<GameInfo> games) {
        List<String> ids = new ArrayList<>();
        for (GameInfo game : games) {
            ids.add(game.getGameId());
        }
        return ids;
    }
}
