/*
 * Tests URL routing by calling shouldOverrideUrlLoading on the WebViewClient that
 * CpsHtmlGameActivity installs, as a link tap would. Each route call asserts whether the client
 * claimed the URL, then returns the next activity the app started, or null if it started none. Web
 * and file URLs and unknown lezhuan screens stay in the page. Telephone, market and pay schemes
 * leave the page, and known lezhuan screens open an activity.
 */
package h5apps;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldalia.game.ui.CpsHtmlGameActivity;
import com.taldalia.game.ui.ListNewAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** GameWebViewClient.handleUrl, driven through the WebView's client as a page link would be. */
@RunWith(RobolectricTestRunner.class)
public class GameUrlRoutingTest {
    WebView web;
    WebViewClient client;
    ShadowApplication app;

    @Before
    public void openGame() {
        CpsHtmlGameActivity a = Robolectric.buildActivity(CpsHtmlGameActivity.class,
                new Intent().putExtra("url", "http://g.test/p?a=1")).setup().get();
        web = (WebView) a.webView.getView();
        client = shadowOf(web).getWebViewClient();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Clears anything started during setup, so route sees only what the tested URL starts.
        app.clearNextStartedActivities();
    }

    Intent route(String url, boolean handled) {
        // The URL is the assertion's message, so a failure names the link that was routed wrongly.
        assertEquals(url, handled, client.shouldOverrideUrlLoading(web, url));
        return app.getNextStartedActivity();
    }

    /**
     * Registers the package with the shadow package manager, so later checks for an installed app
     * succeed.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void pageSchemesStayInThePage() {
        assertNull(route("https://g.test/next", false));
        assertNull(route("file:///android_asset/game.html", false));
        assertNull(route("lezhuan://no_such_screen", false));
    }

    @Test
    public void systemAndExternalSchemesOpenOutside() {
        assertEquals("tel:10086", route("tel:10086", true).getDataString());
        Intent market = route("market://details?id=x", true);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=x", market.getDataString());
    }

    @Test
    public void payLinksOpenOnlyWhenTheAppIsInstalled() {
        // Before the install the client still claims the pay link but starts nothing, so the page
        // neither loads it nor leaves.
        assertNull(route("weixin://wap/pay?prepay=1", true));
        assertNull(route("alipays://platformapi/startapp", true));
        install("com.tencent.mm");
        install("com.eg.android.AlipayGphone");
        assertEquals("weixin://wap/pay?prepay=1", route("weixin://wap/pay?prepay=1", true).getDataString());
        assertEquals("alipays://platformapi/startapp", route("alipays://platformapi/startapp", true).getDataString());
    }

    @Test
    public void appLinksOpenTheNamedScreen() {
        // The host names the screen, and the query parameter arrives as a string extra on the
        // started Intent.
        Intent screen = route("lezhuan://list_new_apps?from=game", true);
        assertEquals(ListNewAppsActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("game", screen.getStringExtra("from"));
    }
}
