/*
 * Exercises the ad loading chain under Robolectric against a local stub server. initSdk sets the
 * SDK config, which decides the feed and popup configs the config sources build. AdLoader then
 * walks those configs and hands either wrapped ads or a failure to a Result. Loader callbacks are
 * posted to the main looper, so tests idle it before asserting. Reports go out asynchronously, and
 * awaitReports polls the server for them. Static settings are reset around each test so one test's
 * values do not leak into the next.
 */
package adload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ad.base.BaseAd;
import ad.callback.AdListener;
import ad.callback.LoadCallback;
import ad.options.AdOptions;
import ad.toutiao.ToutiaoExpressFeedLoader;
import ad.toutiao.ToutiaoFeedLoader;
import ad.toutiao.ToutiaoInteractionLoader;
import app.ad.config.FeedConfigSource;
import app.ad.config.PopupConfigSource;
import app.ad.load.AdLoader;
import app.game.sdk.ad.platform.fallback.FallbackAdSource;
import app.game.sdk.settings.AdSettings;
import d.c.a.CmGameSdk;
import d.c.a.o0.CmGameAppInfo;
import d.c.a.o0.GameLoadingAdProbability;
import sdk.game.core.nativead.wrapper.toutiao.ExpressAdWrapper;
import sdk.game.core.nativead.wrapper.toutiao.FeedAdWrapper;
import sdk.game.core.nativead.wrapper.toutiao.InteractionAdWrapper;
import stubs.server.GamePlatform;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingJobsTest {

    /**
     * Page type of the game-list feed; assertConfig checks that every feed config carries it.
     */
    private static final String FEED = "游戏列表信息流";
    /**
     * Page type of the game-loading popup; the popup helper stamps it on every config.
     */
    private static final String POPUP = "游戏加载模板插屏";

    private StubServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Shared by several loads within a test; each onAdLoaded replaces the previous list.
     */
    private final Result result = new Result();

    /** Records what the loader chain tells its caller, and on which thread. */
    static class Result implements LoadCallback {
        /**
         * Stays null when the chain fails, which the failure case asserts.
         */
        List<BaseAd<?>> ads;
        String failure;
        boolean onMainThread;

        @Override
        public void onAdLoaded(List<BaseAd<?>> ads) {
            this.ads = ads;
        }

        @Override
        public void onLoadFailed(String stage, int code, String reason) {
            failure = stage + "/" + code;
            // The thread is captured at the moment of failure to prove the failure is posted to
            // the UI thread rather than called on the loading thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The bucket is static; -1 lets the source draw its own, so a bucket forced by another
        // test does not carry over.
        FeedConfigSource.randomBucket = -1;
    }

    @After
    public void tearDown() {
        // The interaction size is static, so the 300x200 set in one test is cleared to keep later
        // slots at their default size.
        AdSettings.setInteractionAdSize(null);
        server.stop();
    }

    /** Keeps the SDK config as CmGameHelper.initSdk does, with the given ids and weights. */
    private void initSdk(int feedRatio, String gdtFeed, String ttFeed, String ttExpressFeed,
                         int gdtPopupWeight, int ttPopupWeight, String gdtPopup, String ttPopup) {
        // Builds the config CmGameSdk keeps; the feed and popup config sources read their ids and
        // weights from it on each getConfigs call.
        CmGameAppInfo config = new CmGameAppInfo();
        config.setAppId("app");
        CmGameAppInfo.TtInfo tt = new CmGameAppInfo.TtInfo();
        tt.setFeedId(ttFeed);
        tt.setGameListExpressFeedId(ttExpressFeed);
        tt.setGameLoadExpressInteractionId(ttPopup);
        config.setTtInfo(tt);
        CmGameAppInfo.GdtAdInfo gdt = new CmGameAppInfo.GdtAdInfo();
        // The GDT app id is always empty here.
        gdt.setAppId("");
        gdt.setGameListExpressFeedId(gdtFeed);
        gdt.setGameLoadInterId(gdtPopup);
        config.setGdtAdInfo(gdt);
        GameLoadingAdProbability weights = new GameLoadingAdProbability();
        weights.setGdtInteraction(gdtPopupWeight);
        weights.setTtInteraction(ttPopupWeight);
        config.setGameLoadingAdProbability(weights);
        // Feed ratio splits the 100 buckets: with 50, bucket 49 gives the GDT template feed and
        // bucket 50 the Pangle feed.
        config.setGameListAdProbability(feedRatio);
        CmGameSdk.initCmGameSdk(RuntimeEnvironment.getApplication(), config, null);
    }

    private AdOptions options(String page, int count) {
        // The count is how many ads the loader asks for; the container is where FeedAdWrapper.show
        // puts its view.
        return AdOptions.builder().setPageType(page).setLoadAdCount(count).setAdContainer(container).build();
    }

    private void idle() {
        // Runs the callbacks the loaders posted to the main looper; without it, results and
        // failures are never delivered.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedAdsArriveWrappedAndShowInTheContainer() {
        // The ids MyApplication gave the SDK (CmGameHelper.initSdk): the template feed.
        new AdLoader(FEED, activity, options(FEED, 2), result).load();
        idle();
        assertEquals(2, result.ads.size());
        assertTrue(result.ads.get(0) instanceof ExpressAdWrapper);
        BaseAd<?> ad = result.ads.get(1);
        // bindAd must come before show, as the popup test proves, and a null listener is accepted.
        ad.bindAd(activity, options(FEED, 2), null);
        ad.show(activity);
        // show made the ad's title view the container's only child, so child 0 carries the second
        // ad's title.
        assertEquals("YOUR_AD_ID_3 #2", ((TextView) container.getChildAt(0)).getText().toString());

        // Reset so this second load is not tied to a bucket drawn for the first.
        FeedConfigSource.randomBucket = -1;
        // With ratio 0 every bucket falls to Pangle, and with the plain feed id set the single ad
        // arrives as a FeedAdWrapper.
        initSdk(0, "", "TT_FEED", "TT_EXPRESS", 0, 100, "", "TT_POP");
        new AdLoader(FEED, activity, options(FEED, 1), result).load();
        idle();
        assertEquals(1, result.ads.size());
        assertTrue(result.ads.get(0) instanceof FeedAdWrapper);

        // A load timeout in the options is no view size: both feed slots stay 330dp wide.
        AdConfig config = new FeedConfigSource().getConfigs().get(0);
        // Only a timeout is set, so no size comes from the options, and both loaders fall back to
        // 330 width.
        AdOptions timed = AdOptions.builder().setTimeout(3000).build();
        assertEquals(330f, new ToutiaoFeedLoader(activity, config, null, null, timed).createAdSlot().getExpressViewAcceptedWidth(), 0);
        assertEquals(330f, new ToutiaoExpressFeedLoader(activity, config, null, null, timed).createAdSlot().getExpressViewAcceptedWidth(), 0);
    }

    @Test
    public void feedSourceFollowsRatioBucketAndIds() {
        FeedConfigSource source = new FeedConfigSource();
        // Ratio 50 with both feed ids set; the forced buckets on either side of 50 pick the two
        // sources.
        initSdk(50, "GDT_FEED", "TT_FEED", "TT_EXPRESS", 0, 0, "", "");
        FeedConfigSource.randomBucket = 49;
        assertConfig(source.getConfigs(), "优量汇", "模板信息流", "GDT_FEED");
        FeedConfigSource.randomBucket = 50;
        assertConfig(source.getConfigs(), "穿山甲", "信息流", "TT_FEED");
        // Ratio 100 would pick GDT, but with its id and the Pangle feed id empty the Pangle
        // template feed id is used.
        initSdk(100, "", "", "TT_EXPRESS", 0, 0, "", "");
        assertConfig(source.getConfigs(), "穿山甲", "模板信息流", "TT_EXPRESS");
        // The bucket is drawn once and kept.
        FeedConfigSource.randomBucket = -1;
        // Calling twice on the same source must return the same value in 0..99.
        int bucket = source.getRandomBucket();
        assertTrue(bucket >= 0 && bucket < 100);
        assertEquals(bucket, source.getRandomBucket());
    }

    private static void assertConfig(List<AdConfig> configs, String source, String type, String id) {
        assertEquals(1, configs.size());
        AdConfig config = configs.get(0);
        // Source, type and id are joined into one string so a mismatch shows all three at once.
        assertEquals(source + type + id, config.getAdSource() + config.getAdType() + config.getAdId());
        assertEquals(FEED, config.getPageType());
        // Every feed config carries exposed action 12; popups built here use 11.
        assertEquals(12, config.getExposedActon());
    }

    @Test
    public void interstitialSkipsUnregisteredPrimaryAndUsesConfiguredSize() {
        // Weights 60/40 with both popup ids set.
        initSdk(0, "", "", "", 60, 40, "GDT_POP", "TT_POP");
        // Three ads are asked for, yet only one Pangle interstitial arrives.
        new AdLoader(POPUP, activity, options(POPUP, 3), result).load();
        idle();
        assertEquals(1, result.ads.size());
        assertTrue(result.ads.get(0) instanceof InteractionAdWrapper);

        // The first config may come from either source, depending on the weighted draw; it is only
        // fed to the Pangle loader to read slot sizes.
        AdConfig config = new PopupConfigSource().getConfigs().get(0);
        ToutiaoInteractionLoader loader = new ToutiaoInteractionLoader(activity, config, new FallbackAdSource(), null, null);
        // Default slot is 320 wide and 0 high.
        assertEquals(320f, loader.createAdSlot().getExpressViewAcceptedWidth(), 0);
        assertEquals(0f, loader.createAdSlot().getExpressViewAcceptedHeight(), 0);
        // The loader was built before this call, and the new size still applies, so the size is
        // read on every createAdSlot call.
        AdSettings.setInteractionAdSize(new Size(300, 200));
        assertEquals(300f, loader.createAdSlot().getExpressViewAcceptedWidth(), 0);
        assertEquals(200f, loader.createAdSlot().getExpressViewAcceptedHeight(), 0);
    }

    @Test
    public void popupWeightsDecideWhichSourceComesFirst() {
        initSdk(0, "", "", "", 60, 40, "GDT_POP", "TT_POP");
        int primaryFirst = 0;
        // 2000 draws at weight 60 expect about 1200 GDT-first lists; the standard deviation is
        // about 22, so the 1100..1350 window leaves wide room for chance.
        for (int i = 0; i < 2000; i++) {
            List<AdConfig> configs = new PopupConfigSource().getConfigs();
            assertEquals(2, configs.size());
            if ("优量汇".equals(configs.get(0).getAdSource())) {
                primaryFirst++;
            }
        }
        assertTrue("primary first " + primaryFirst + " of 2000", primaryFirst > 1100 && primaryFirst < 1350);
        // No primary id: only the fallback; no weights at all still draws.
        initSdk(0, "", "", "", 0, 0, "", "TT_POP");
        assertConfigSources(new PopupConfigSource().getConfigs(), "穿山甲");
    }

    private static void assertConfigSources(List<AdConfig> configs, String... sources) {
        List<String> found = new ArrayList<>();
        for (AdConfig config : configs) {
            found.add(config.getAdSource());
        }
        // Compares source names in order, so the position of each source matters as well as its
        // presence.
        assertEquals(Arrays.asList(sources), found);
    }

    @Test
    public void chainPassesUnknownTypeEmptyIdAndErrorsToTheNextLoader() {
        // No popup ids are configured, so the chain here is only the list passed to loadAds.
        initSdk(0, "", "", "", 0, 100, "", "");
        AdLoader loader = new AdLoader(POPUP, activity, options(POPUP, 1), result);
        // An unknown source, a banner type and an empty id are passed over without a request; the
        // single-space id is requested and fails; TT_OK loads.
        loader.loadAds(Arrays.asList(
                popup("未知源", "模板插屏", "X"),
                popup("穿山甲", "横幅", "TT_BANNER"),
                popup("穿山甲", "模板插屏", ""),
                popup("穿山甲", "模板插屏", " "),
                popup("穿山甲", "模板插屏", "TT_OK")));
        loader.startLoading();
        idle();
        // Only TT_OK can load: the stand-in fails the blank id, whose failure alone is reported.
        assertEquals(1, result.ads.size());
        // The two reports can arrive in any order, so each is matched by its event name: an error
        // for stage onError-POPUP with code 40004, and a position report with op_type 21 for the
        // single-space id.
        for (Map<String, String> report : awaitReports(2)) {
            if ("ad_error".equals(report.get("event"))) {
                assertEquals("onError-" + POPUP + "/40004", report.get("stage") + "/" + report.get("code"));
            } else {
                assertEquals("ad_position/21/ ", report.get("event") + "/" + report.get("op_type") + "/" + report.get("ad_id"));
            }
        }

        // Nothing left to try: the caller hears it once, posted to the UI thread.
        Result failed = new Result();
        // Every popup id is empty, so no config exists.
        new AdLoader(POPUP, activity, options(POPUP, 1), failed).load();
        // Nothing is reported before idling, because the failure is posted rather than called
        // directly.
        assertEquals(null, failed.failure);
        idle();
        assertEquals("loadNext/0", failed.failure);
        assertTrue(failed.onMainThread);
        assertEquals(null, failed.ads);

        // An empty answer from the platform fails like an error.
        Result empty = new Result();
        // The listener is called with an empty list, and the loader treats it like an error,
        // ending at loadNext with code 0 after idling.
        new ToutiaoInteractionLoader(activity, popup("穿山甲", "模板插屏", "TT_OK"), new FallbackAdSource(), empty, null)
                .interactionAdListener.onNativeExpressAdLoad(new ArrayList<TTNativeExpressAd>());
        idle();
        assertEquals("loadNext/0", empty.failure);
    }

    private static AdConfig popup(String source, String type, String id) {
        // Builds a popup config with exposed action 11 and the popup page type.
        return new AdConfig().setAdSource(source).setAdType(type).setAdId(id).setPageType(POPUP).setExposedActon(11);
    }

    @Test
    public void boundAdReportsExposureAndClickOnceAndEveryClose() {
        initSdk(0, "", "", "", 0, 100, "", "TT_POP");
        new AdLoader(POPUP, activity, options(POPUP, 1), result).load();
        idle();
        BaseAd<?> ad = result.ads.get(0);
        // show before bindAd throws IllegalStateException.
        try {
            ad.show(activity);
            fail("show before bindAd");
        } catch (IllegalStateException expected) {
        }
        final List<String> events = new ArrayList<>();
        ad.bindAd(activity, options(POPUP, 1), new AdListener() {
            public void onVisibilityChanged(boolean visible) {
                events.add("visible");
            }

            public void onAdRendered() {
                events.add("rendered");
            }

            public void onAdShown() {
                events.add("shown");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdClosed() {
                events.add("closed");
            }
        });
        // Two rounds of show, two clicks and a dismiss; the listener sees rendered and shown once,
        // clicked four times and closed twice, and never a visibility change.
        for (int i = 0; i < 2; i++) {
            ad.show(activity);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The interstitial shows as a dialog whose content's first child takes the clicks.
            ViewGroup content = dialog.findViewById(android.R.id.content);
            content.getChildAt(0).performClick();
            content.getChildAt(0).performClick();
            dialog.dismiss();
            idle();
        }
        assertEquals(Arrays.asList("rendered", "shown", "clicked", "clicked", "closed",
                "clicked", "clicked", "closed"), events);

        List<String> sent = new ArrayList<>();
        // Six reports in all: each status or op_type is reported once, except ad_status 3, which
        // comes once per dismiss.
        for (Map<String, String> report : awaitReports(6)) {
            sent.add(report.get("event") + ":" + (report.containsKey("status") ? report.get("status") : report.get("op_type")));
        }
        // Sorted because reports reach the server in no fixed order.
        java.util.Collections.sort(sent);
        assertEquals(Arrays.asList("ad_position:1", "ad_position:2", "ad_status:1", "ad_status:2",
                "ad_status:3", "ad_status:3"), sent);
    }

    /** Waits (bounded) until count reports have come, then a little more for any extra one. */
    @SuppressWarnings("unchecked")
    private List<Map<String, String>> awaitReports(int count) {
        List<Map<String, String>> reports = new ArrayList<>();
        try {
            // Polls for at most 250 × 20 ms = 5 s until the count is reached.
            for (int i = 0; i < 250 && server.requestsTo(GamePlatform.REPORT).size() < count; i++) {
                Thread.sleep(20);
            }
            // The extra 200 ms lets a surplus report arrive, so the count check below can catch
            // it.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (StubServer.Request request : server.requestsTo(GamePlatform.REPORT)) {
            // Each report body is parsed as JSON into a raw map of its fields.
            reports.add(new Gson().fromJson(request.body, Map.class));
        }
        assertEquals(count, reports.size());
        return reports;
    }
}
