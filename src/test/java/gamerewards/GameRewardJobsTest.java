/*
 * Drives the app's game screens under Robolectric against a stub backend, then checks the helper's
 * state, the started intents and the server's recorded requests. The app, helper and server
 * fields, and helpers such as await, nextStarted, startGame and holdsWithin, come from
 * GameRewardTestBase. Most tests first open the game center, so that the SDK's game click and exit
 * callbacks reach the helper. Network work is waited for with await rather than looper idling.
 */
package gamerewards;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.cmcm.cmgame.activity.VerifyInfoActivity;
import com.selvero.palace.almost.R;
import com.taldalia.MyApplication;
import com.taldalia.game.ui.CmGameActivity;
import com.taldalia.game.ui.CmGameErrorActivity;
import com.taldalia.game.ui.CmGameRewardActivity;
import com.taldalia.game.ui.CmUserGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.AppGlobals;
import app.game.helper.CmGameHelper;
import app.plugin.cmgame.CmGameSdkDelegate;
import app.utils.SpUtils;
import d.c.a.CmGameSdk;
import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The game-reward jobs, each from where it starts: the app, the game screens and the SDK's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardJobsTest extends GameRewardTestBase {

    /**
     * Runs the game center through its full setup lifecycle, which connects the helper to the SDK.
     */
    ActivityController<CmGameActivity> openGameCenter() {
        return Robolectric.buildActivity(CmGameActivity.class).setup();
    }

    @Test
    public void gameCenterStartsSdkAndHostsFloatViewUntilClosed() {
        // The application is the same instance in the app, the globals and the SDK, and the SDK's
        // image loader is the delegate.
        assertSame(app, MyApplication.getInstance());
        assertSame(app, AppGlobals.getApplication());
        assertSame(app, CmGameSdk.getApp());
        assertTrue(CmGameSdk.getImageLoader() instanceof CmGameSdkDelegate);

        ActivityController<CmGameActivity> screen = openGameCenter();
        CmGameActivity activity = screen.get();
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.gameView)).getChildCount() > 0);
        CheckBox floatSwitch = activity.findViewById(R.id.move_view_switch);
        // The float view exists only while the switch is checked.
        floatSwitch.setChecked(true);
        assertNotNull(CmGameSdk.getFloatView());
        floatSwitch.setChecked(false);
        assertNull(CmGameSdk.getFloatView());

        // Back finishes the screen; checking the switch afterwards and then destroying still
        // leaves no float view.
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
        floatSwitch.setChecked(true);
        screen.pause().stop().destroy();
        assertNull(CmGameSdk.getFloatView());
        // Once the game center is destroyed, a game click no longer records a game id in the
        // helper.
        CmGameSdk.onGameClick("Game", "g1");
        assertNull(helper.getGameId());
    }

    @Test
    public void accountSignedUpAtPlatformIsSentToBackendAndRestoredNextStart() throws Exception {
        ActivityController<CmGameActivity> first = openGameCenter();
        // Opening the game center signs up once at the platform and calls the backend account
        // endpoint twice; the second call carries account_data.
        await(() -> server.requestsTo("/api/game/account").size() == 2);
        assertEquals(1, server.requestsTo("/gameplatform/account/signup").size());
        String account = server.requestsTo("/api/game/account").get(1).param("account_data");
        assertNotNull(account);
        first.pause().stop().destroy();

        // Clearing the singleton stands for the app's next start, and the new helper must send the
        // saved account in its restore request.
        CmGameHelper.instance = null; // the app's next start
        helper = CmGameHelper.getInstance();
        openGameCenter();
        await(() -> !server.requestsTo("/gameplatform/account/restore").isEmpty());
        assertTrue(server.requestsTo("/gameplatform/account/restore").get(0).body.contains(account));
    }

    @Test
    public void gameClickFetchesRewardCodeAndTips() throws Exception {
        openGameCenter();
        CmGameSdk.onGameClick("Game", "g1");
        // A game click fetches the start info asynchronously; the stub gives a code, two tips and
        // a tip message.
        await(() -> helper.gameStartInfo != null);
        assertEquals("g1", helper.getGameId());
        assertNotNull(helper.gameStartInfo.getCode());
        assertEquals(2, helper.tipsNum);
        assertNotNull(helper.tipsMsg);
    }

    @Test
    public void playTimeRewardDoubledAfterRewardVideo() throws Exception {
        openGameCenter();
        CmGameSdk.onGameClick("Game", "g1");
        await(() -> helper.gameStartInfo != null);
        // Exiting after 60 s opens the ask screen with 10 coins.
        CmGameSdk.onGameExit("g1", 60, "exit");
        Intent ask = nextStarted();
        assertEquals(CmGameRewardActivity.class.getName(), ask.getComponent().getClassName());
        CmGameRewardActivity askScreen = Robolectric.buildActivity(CmGameRewardActivity.class, ask).setup().get();
        assertEquals("10", ((TextView) askScreen.findViewById(R.id.dialog_money)).getText().toString());

        askScreen.findViewById(R.id.dialog_continue).performClick();
        Intent video = nextStarted();
        assertEquals(GenerateProxyActivity.class.getName(), video.getComponent().getClassName());
        // Destroying the video screen counts as the video ending, which requests the reward again
        // with play_time 0.
        Robolectric.buildActivity(GenerateProxyActivity.class, video).setup().pause().stop().destroy();

        Intent success = nextStarted();
        assertTrue(askScreen.isFinishing());
        assertEquals(1, success.getIntExtra("layout", -1));
        assertEquals(1, success.getIntExtra("mode", -1));
        // The second request doubles the coins, from 10 to 20, and the success screen gets layout
        // 1 and mode 1.
        assertEquals("20", success.getStringExtra("coin"));
        assertEquals("0", server.requestsTo("/api/game/reward").get(1).param("play_time"));
        assertNull(helper.gameStartInfo);

        CmGameRewardActivity done = Robolectric.buildActivity(CmGameRewardActivity.class, success).setup().get();
        assertEquals(View.VISIBLE, done.findViewById(R.id.dialog_double).getVisibility());
        // At 10 coins to 0.01, the 20 coins show as 0.02.
        assertEquals("=¥0.02", ((TextView) done.findViewById(R.id.dialog_money)).getText().toString());
    }

    @Test
    public void tipShowsOverAdScreenAndRepeatsUntilItCloses() throws Exception {
        openGameCenter();
        CmGameSdk.onGameClick("Game", "g1");
        await(() -> helper.gameStartInfo != null);
        // Opening the ad screen shows the tip at once and stores the count 1.
        ActivityController<GenerateProxyActivity> ad = Robolectric.buildActivity(GenerateProxyActivity.class).setup();
        assertEquals(helper.tipsMsg, ShadowToast.getTextOfLatestToast());
        assertEquals(1, SpUtils.getInstance().getInt("cm_game_tips_num", 0));
        // After 5 s the tip repeats; once the ad screen is destroyed, 20 s more bring no further
        // toast.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, ShadowToast.shownToastCount());
        ad.pause().stop().destroy();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void myGamesListsPlayedGamesMostRecentFirst() throws Exception {
        // Port 1 refuses connections, so the load fails; the loading view stays visible without
        // the empty-list message.
        System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:1"); // backend down
        CmUserGameActivity activity = Robolectric.buildActivity(CmUserGameActivity.class).setup().get();
        await(() -> !activity.presenter.isLoading());
        TextView message = activity.loadingView.findViewById(R.id.loading_message);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertFalse(message.getText().toString().contains("还没有玩过游戏"));

        System.setProperty(StubServer.PROPERTY, server.baseUrl());
        // A click on the loading view starts a reload; the extra loadGames call made while it runs
        // sends no second request, which the 25 ms check confirms.
        activity.loadingView.performClick();
        assertTrue(activity.presenter.isLoading());
        activity.loadGames();
        await(() -> !activity.presenter.isLoading());
        assertTrue(message.getText().toString().contains("还没有玩过游戏"));
        assertFalse(holdsWithin(25, () -> server.requestsTo("/api/game/played").size() > 1));

        // Two games are started, and the most recent, g2, is listed first.
        startGame("g1");
        startGame("g2");
        activity.loadingView.performClick();
        await(() -> activity.adapter.getData().size() == 2);
        assertEquals("g2", activity.adapter.getData().get(0).getGameId());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its rows, so child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // Each row is tagged with its GameInfo; clicking it opens VerifyInfoActivity for that
        // game.
        assertSame(activity.adapter.getData().get(0), row.getTag());
        row.performClick();
        assertEquals(VerifyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("g2", VerifyInfoActivity.gameInfo.getGameId());
    }

    @Test
    public void errorScreenShowsFailureOrDayTotal() {
        Intent intent = new Intent(app, CmGameErrorActivity.class).putExtra("mode", 1).putExtra("describe", "short");
        CmGameErrorActivity error = Robolectric.buildActivity(CmGameErrorActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, error.findViewById(R.id.dialog_error).getVisibility());
        assertEquals("short", ((TextView) error.findViewById(R.id.dialog_sub_title)).getText().toString());

        // A new intent in mode 2 reuses the screen: it hides the error panel and shows the day
        // total from coin.
        error.onNewIntent(new Intent().putExtra("mode", 2).putExtra("coin", "300"));
        assertEquals(View.GONE, error.findViewById(R.id.dialog_error).getVisibility());
        assertEquals("今日赚取：300", ((TextView) error.findViewById(R.id.dialog_money)).getText().toString());
        error.findViewById(R.id.dialog_continue).performClick();
        assertTrue(error.isFinishing());
    }
}
