/*
 * Robolectric tests that drive the game SDK against a StubServer started before each test and
 * stopped after it. They cover the home ranking card and its reports, the pop-up dialog and its
 * stored counters, the real-name check before a game page with the app's callbacks and float view,
 * game links, and account restore. waitUntil advances the main looper's clock while background
 * work runs. nextStarted, launchReport and exposures read what the code did from started intents
 * and from report bodies the server recorded. GameSdkRulesTest reuses waitUntil.
 */
package gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.activity.VerifyInfoActivity;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;
import com.taldalia.game.ui.CmGameActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.game.sdk.util.NumberUtils;
import app.resources.DialogPrefKeys;
import app.resources.GameSdk;
import app.resources.IdRes;
import app.resources.MagicDialog;
import app.resources.MagicDialogManager;
import app.sdk.game.floating.FloatWindow;
import d.c.a.CmGameSdk;
import game.sdk.core.Api;
import game.sdk.core.util.PreferenceUtils;
import stubs.server.GamePlatform;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameSdkJobsTest {
    /**
     * Passes IdCardValidator's checks and its adult rule (GameSdkRulesTest asserts isAdult on it),
     * so a submit with it reaches the server.
     */
    static final String ADULT_ID = "110101199003071233";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // GameSdk holds the float view statically; clearing it keeps one test's window from
        // attaching to the next test's pages.
        GameSdk.setFloatView(null);
        server.stop();
    }

    /**
     * Up to 500 rounds, each advancing the looper clock 20 ms (10 s in all) and sleeping 10 ms so
     * background threads can run. The final assert checks once more, so a condition met in the
     * last round still passes.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("condition not reached in time", condition.call());
    }

    private Intent nextStarted(final Class<?> activity) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Intents for other classes are taken off the queue and dropped, so the caller sees
            // only the first matching start.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(activity.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private JSONObject launchReport() throws Exception {
        // Returns the first recorded game_launch report, or null while none has arrived.
        for (StubServer.Request r : server.requestsTo(GamePlatform.REPORT)) {
            if (new JSONObject(r.body).optString("event").equals("game_launch")) {
                return new JSONObject(r.body);
            }
        }
        return null;
    }

    private List<JSONObject> exposures() throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (StubServer.Request r : server.requestsTo(GamePlatform.REPORT)) {
            if (new JSONObject(r.body).optString("event").equals("game_exposure")) {
                found.add(new JSONObject(r.body));
            }
        }
        return found;
    }

    private View rankCard(CmGameActivity activity) throws Exception {
        final RecyclerView cubes = activity.findViewById(game.sdk.core.R.id.cmgame_sdk_cube_list);
        // The home list is expected to hold just the ranking cube, at position 0.
        waitUntil(() -> cubes.getChildCount() == 1);
        return cubes.getChildAt(0);
    }

    @Test
    public void homeViewShowsRankingCardWithFetchedGamesAndLoadsVisibleIcons() throws Exception {
        CmGameActivity activity = Robolectric.buildActivity(CmGameActivity.class).setup().get();
        final View card = rankCard(activity);
        final RecyclerView rows = card.findViewById(IdRes.rankingRecyclerView);
        // g6 and g7 are not in the home game list: fetched by id, unless an earlier test cached them
        // (GameInfoManager's cache is static); GameSdkRulesTest proves the fetch.
        waitUntil(() -> rows.getChildCount() == 4);

        // The top three games fill the named slots and the list rows hold the rest, so the fourth
        // and last row is rank 7.
        assertEquals("热门排行", ((TextView) card.findViewById(IdRes.cmgame_sdk_rank_title_tv)).getText().toString());
        assertEquals("游戏1", ((TextView) card.findViewById(IdRes.cmgame_sdk_rank_game_name_first)).getText().toString());
        assertEquals("游戏3", ((TextView) card.findViewById(IdRes.cmgame_sdk_rank_game_name_third)).getText().toString());
        assertTrue(((TextView) card.findViewById(IdRes.cmgame_sdk_rank_game_online_num_second)).getText().toString().endsWith("人在玩"));
        View last = rows.getChildAt(3);
        assertEquals("7", ((TextView) last.findViewById(IdRes.cmgame_sdk_rank_adapter_item_ranking_num)).getText().toString());
        assertEquals("游戏7", ((TextView) last.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_title_tv)).getText().toString());
        assertEquals("休闲 | 动作", ((TextView) last.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_tag_tv)).getText().toString());
        // Only the last row hides its divider line.
        assertEquals(View.INVISIBLE, last.findViewById(IdRes.cmgame_sdk_rank_adapter_item_divide_line).getVisibility());

        // The rows' icons load once they are laid out on screen.
        final View firstIcon = rows.getChildAt(0).findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_icon_img);
        // The image_url tag is set when a row's icon load begins; the first row is g4, the first
        // game after the top three.
        waitUntil(() -> firstIcon.getTag(com.selvero.palace.almost.R.id.image_url) != null);
        assertTrue(firstIcon.getTag(com.selvero.palace.almost.R.id.image_url).toString().endsWith("/icon/g4.png"));
        // The served icons replace the placeholders, in the rows and in the top three.
        final ImageView topIcon = card.findViewById(IdRes.cmgame_sdk_rank_game_icon_first);
        waitUntil(() -> ((ImageView) firstIcon).getDrawable() instanceof BitmapDrawable
                && topIcon.getDrawable() instanceof BitmapDrawable);
        // Every ranked game's exposure is reported once, with the tab and the cube's template id.
        waitUntil(() -> exposures().size() == 7);
        // Seven exposures were awaited: three top-slot games plus four list rows, each reported
        // once.
        for (JSONObject exposure : exposures()) {
            assertEquals("home", exposure.getString("tab_id"));
            assertEquals("rank_1", exposure.getString("template_id"));
        }
        // The game-list-ready callback reached the app's helper.
        assertTrue(ShadowLog.getLogsForTag("CmGameHelp").toString().contains("onGameListReady"));
    }

    @Test
    public void popUpIsShownOnceRecordedAndItsClickRunsTheGameLink() throws Exception {
        CmGameActivity activity = Robolectric.buildActivity(CmGameActivity.class).setup().get();
        rankCard(activity);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MagicDialog);
        final MagicDialog dialog = (MagicDialog) ShadowDialog.getLatestDialog();
        assertEquals("p1", dialog.item.getPopups_id());
        // The served picture is shown.
        waitUntil(() -> ((ImageView) dialog.findViewById(IdRes.cmgame_sdk_dialog_image)).getDrawable() instanceof BitmapDrawable);
        // Showing stored a count of 1 and a last-shown time under p1's keys, the counters
        // FrequencyIntercept and IntervalIntercept read in GameSdkRulesTest.
        assertEquals(1, NumberUtils.getInt(DialogPrefKeys.showCountKey("p1"), 0));
        assertTrue(NumberUtils.getLong(DialogPrefKeys.lastShowKey("p1"), 0) > 0);

        dialog.findViewById(IdRes.cmgame_sdk_dialog_image).performClick();
        // The click closes the dialog and records p1 as clicked.
        assertFalse(dialog.isShowing());
        assertTrue(NumberUtils.getBoolean(DialogPrefKeys.clickedKey("p1"), false));
        // The link starts game g6, which first asks for the real-name check.
        nextStarted(VerifyInfoActivity.class);
        // The account is not verified in this test, so the link lands on the real-name screen,
        // which keeps the requested game in a static field.
        assertEquals("g6", VerifyInfoActivity.gameInfo.getGameId());
        // Clicked once, never again (and within its interval).
        assertNull(MagicDialogManager.getInstance().show(activity, java.util.Collections.singletonList(dialog.item)));

        // Type 1 opens the item's URL as a web page.
        String url = server.baseUrl() + "/web/p2.html";
        // start_time is 1 because TimeRangeIntercept blocks a start of 0; end_time is a minute
        // ahead in seconds, so the item is inside its window and shows.
        PopItemBean web = StubServer.GSON.fromJson("{popups_id:p2,picture_url:'" + url + "',click_type:1,on_click:'" + url
                + "',frequency:1,start_time:1,end_time:" + (System.currentTimeMillis() / 1000 + 60) + "}", PopItemBean.class);
        // show returns the shown dialog, or null when every item is intercepted, as happened for
        // p1 above.
        ImageView webImage = MagicDialogManager.getInstance().show(activity, java.util.Collections.singletonList(web)).findViewById(IdRes.cmgame_sdk_dialog_image);
        // Its picture is not served: the placeholder stays.
        assertNotNull(webImage.getDrawable());
        webImage.performClick();
        assertEquals(url, nextStarted(CommonWebviewActivity.class).getStringExtra(CommonWebviewActivity.EXTRA_URL));
    }

    @Test
    public void startingAGameAsksForRealNameThenOpensTheGamePageWithCallbacksAndFloatView() throws Exception {
        final List<String> calls = new ArrayList<>();
        // The SDK callbacks and the float window append to calls, and the order is checked after
        // the page is destroyed.
        CmGameSdk.setGameClickCallback((name, id) -> calls.add("click " + name + " " + id));
        CmGameSdk.setGamePlayTimeCallback((id, seconds) -> calls.add("time " + id + " " + seconds));
        CmGameSdk.setGameExitInfoCallback(info -> calls.add("exit " + info));
        View floatContent = new View(app);
        FloatWindow floatWindow = new FloatWindow(floatContent, v -> calls.add("float click"));
        floatWindow.setTouchListener(new FloatWindow.OnFloatTouchListener() {
            public void onScreenTouch(android.view.MotionEvent ev) {
            }

            public void onVisible() {
                calls.add("float visible");
            }

            public void onDrag(android.view.MotionEvent ev) {
            }
        });
        GameSdk.setFloatView(floatWindow);

        // Nothing is verified yet, so starting g2 first opens the real-name screen.
        GameSdk.startGame("g2");
        Intent verify = nextStarted(VerifyInfoActivity.class);
        VerifyInfoActivity verifyActivity = Robolectric.buildActivity(VerifyInfoActivity.class, verify).setup().get();
        verifyActivity.nameInput.setText("张三");
        verifyActivity.idInput.setText(ADULT_ID);
        // Submitting sends the id to the verify endpoint and, once it succeeds, starts the game
        // page.
        verifyActivity.submitButton.performClick();

        Intent game = nextStarted(CommonWebviewActivity.class);
        assertTrue(PreferenceUtils.getBoolean("key_account_is_verify", false));
        assertEquals(ADULT_ID, new JSONObject(server.requestsTo("/gameplatform/verify/submit").get(0).body).getString("id_card"));
        assertEquals("g2", game.getStringExtra(CommonWebviewActivity.EXTRA_GAME_ID));
        assertTrue(game.getStringExtra(CommonWebviewActivity.EXTRA_URL).endsWith("/h5/g2.html"));

        ActivityController<CommonWebviewActivity> page = Robolectric.buildActivity(CommonWebviewActivity.class, game).setup();
        assertEquals(game.getStringExtra(CommonWebviewActivity.EXTRA_URL), shadowOf(page.get().webView).getLastLoadedUrl());
        // While the page is up, the float window's content sits in the page's content frame.
        assertTrue(floatContent.getParent() == page.get().findViewById(android.R.id.content));
        // Five seconds of looper time pass on the page, so the reported play time is 5 s or a
        // little more; the pattern accepts 5 to 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Destroying the page detaches the float content and fires the play-time and exit
        // callbacks.
        page.pause().stop().destroy();

        assertNull(floatContent.getParent());
        // Expected order: the click at start, the float view shown with the page, then play time,
        // then exit info carrying the game id.
        assertEquals("click 游戏2 g2", calls.get(0));
        assertEquals("float visible", calls.get(1));
        assertTrue(calls.get(2), calls.get(2).matches("time g2 [5-9]"));
        assertTrue(calls.get(3).startsWith("exit ") && calls.get(3).contains("\"game_id\":\"g2\""));
    }

    @Test
    public void realNameScreenRejectsBadInputWithItsTipAndSendsNothing() throws Exception {
        VerifyInfoActivity screen = Robolectric.buildActivity(VerifyInfoActivity.class).setup().get();
        // One case per rule, in order: empty name, an id shorter than 18 characters, and a valid
        // id with a 2015 birthday, under 18.
        String[][] cases = {
                {"", "123", "姓名不能为空"},
                {"张三", "123", "身份证号码应为18位"},
                {"张三", "440305201506152011", "未满18岁，无法进入游戏体验"},
        };
        for (String[] c : cases) {
            screen.nameInput.setText(c[0]);
            screen.idInput.setText(c[1]);
            screen.submitButton.performClick();
            // Each rejection shows its tip in a popup window, read here from the latest one.
            View tip = shadowOf(app).getLatestPopupWindow().getContentView();
            assertEquals(c[2], ((TextView) tip.findViewById(game.sdk.core.R.id.popTips)).getText().toString());
        }
        // The pause gives any background request time to reach the server before the check that
        // none did.
        Thread.sleep(100);
        assertTrue(server.requestsTo("/gameplatform/verify/submit").isEmpty());
    }

    @Test
    public void realNameQueryThatFailsToastsAndFreesTheNetworkThread() throws Exception {
        // The static game and callback are set directly, because this screen is started without a
        // game start.
        VerifyInfoActivity.gameInfo = StubServer.GSON.fromJson("{gameId:g2}", com.cmcm.cmgame.gamedata.bean.GameInfo.class);
        VerifyInfoActivity.callback = () -> { };
        VerifyInfoActivity screen = Robolectric.buildActivity(VerifyInfoActivity.class).setup().get();
        screen.idInput.setText(ADULT_ID);
        // Nothing was submitted for this account, so the server answers that it is not verified.
        screen.getVerifyInfo();
        waitUntil(() -> "实名认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferenceUtils.getBoolean("key_account_is_verify", true));
        // Passes once no thread's stack holds a VerifyInfoActivity frame, which shows that the
        // thread that made the query has ended.
        waitUntil(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> java.util.Arrays.toString(stack).contains(VerifyInfoActivity.class.getName())));
    }

    @Test
    public void gameIdLinkStartsTheGameOrToastsWhenUnknown() throws Exception {
        // With the account marked verified, the link opens the game page without the real-name
        // screen.
        PreferenceUtils.putBoolean("key_account_is_verify", true);
        GameSdk.performAction("cmgame://game?game_id=g7&launchFrom=push");
        Intent page = nextStarted(CommonWebviewActivity.class);
        assertEquals("g7", page.getStringExtra(CommonWebviewActivity.EXTRA_GAME_ID));
        waitUntil(() -> launchReport() != null);
        // The link's launchFrom value is reported as launch_from in the game_launch event.
        assertEquals("push", launchReport().getString("launch_from"));

        GameSdk.performAction("cmgame://game?game_id=unknown");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(game.sdk.core.R.string.cmgame_sdk_not_support_game), ShadowToast.getTextOfLatestToast());
        // An unknown id only shows a toast; no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sdkSignsUpWithoutAccountDataAndRestoresWithIt() throws Exception {
        final List<String> reported = new ArrayList<>();
        CmGameSdk.setGameAccountCallback(reported::add);
        // Null data signs up a new account, reported once through the account callback with data
        // starting "acc-".
        CmGameSdk.restoreCmGameAccount(null);
        waitUntil(() -> reported.size() == 1);
        assertTrue(reported.get(0).startsWith("acc-"));
        final String token = Api.Account.getInstance().getToken();
        assertNotNull(token);

        // Other data gets another token; the first data gets its own token back, and no report.
        CmGameSdk.restoreCmGameAccount("acc-other");
        // Each restore finishes off the calling thread, so the token is polled until it changes.
        waitUntil(() -> !token.equals(Api.Account.getInstance().getToken()));
        CmGameSdk.restoreCmGameAccount(reported.get(0));
        waitUntil(() -> token.equals(Api.Account.getInstance().getToken()));
        assertEquals(1, reported.size());
    }
}
