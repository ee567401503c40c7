/*
 * Tests CpsHtmlGameActivity across its page life: the first load with its appended query flags,
 * the first-run guide, and new intents for the same or another game. It also covers the menu, the
 * title bar and the back rules. The game helper builds the launching Intent, and web returns the
 * WebView's shadow so a test can read what was loaded, reloaded or gone back to. Order matters:
 * the guide is dismissed before later intents, and history is pushed before the back press.
 */
package h5apps;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.selvero.palace.almost.R;
import com.taldalia.game.ui.CpsHtmlGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The H5 game page: loading, the first-run guide, the same URL again, empty URLs, back and the menu. */
@RunWith(RobolectricTestRunner.class)
public class H5GamePageTest {

    /**
     * A null title or is_cps still puts its key into the extras, with a null value.
     */
    static Intent game(String url, String title, String isCps) {
        return new Intent().putExtra("url", url).putExtra("label", "Word Farm")
                .putExtra("title", title).putExtra("is_cps", isCps);
    }

    static ShadowWebView web(CpsHtmlGameActivity a) {
        return shadowOf((WebView) a.webView.getView());
    }

    /**
     * Counts the views under v whose text contains the string, so 1 means the title shows once.
     */
    static int found(View v, String text) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        v.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.size();
    }

    @Test
    public void loadsGameWithGuideUntilMenuTouched() {
        ActivityController<CpsHtmlGameActivity> c =
                Robolectric.buildActivity(CpsHtmlGameActivity.class, game("http://g.test/p?a=1", null, null)).setup();
        CpsHtmlGameActivity a = c.get();
        // The given URL is loaded with sdw_sy=1 and sdw_dl=1 appended after its existing query.
        assertEquals("http://g.test/p?a=1&sdw_sy=1&sdw_dl=1", web(a).getLastLoadedUrl());
        View guide = a.findViewById(R.id.guide_layout);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.findViewById(R.id.guide_menu).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, guide.getVisibility());

        // The same URL again keeps the page; the guide stays dismissed for the next game.
        int reloads = web(a).getReloadInvocations();
        // Loading a fragment URL first lets the next check show that the repeated intent neither
        // reloads nor replaces the page.
        a.webView.loadUrl("http://g.test/p?a=1&sdw_sy=1&sdw_dl=1#level2");
        c.newIntent(game("http://g.test/p?a=1", null, null));
        assertEquals("http://g.test/p?a=1&sdw_sy=1&sdw_dl=1#level2", web(a).getLastLoadedUrl());
        c.newIntent(game("http://g.test/q?b=2", null, null));
        assertEquals("http://g.test/q?b=2&sdw_sy=1&sdw_dl=1", web(a).getLastLoadedUrl());
        // The guide was dismissed earlier, so switching games does not bring it back.
        assertEquals(View.GONE, guide.getVisibility());

        // Menu: refresh reloads; an empty URL later only sends the game to the back.
        a.findViewById(R.id.btn_menu).performClick();
        a.findViewById(R.id.menu_refresh).performClick();
        assertEquals(reloads + 1, web(a).getReloadInvocations());
        // On a running page, an Intent without a url leaves the activity open, unlike a first
        // launch without one.
        c.newIntent(new Intent());
        assertFalse(a.isFinishing());
    }

    @Test
    public void titleBarAndEmptyUrlOnFirstLaunch() {
        CpsHtmlGameActivity a = Robolectric.buildActivity(CpsHtmlGameActivity.class,
                game("http://g.test/p?a=1", "Tiny Racer", "0")).setup().get();
        // A title with is_cps "0" replaces the menu button with a title bar.
        assertEquals(View.GONE, a.findViewById(R.id.btn_menu).getVisibility());
        assertEquals(View.VISIBLE, a.titleView.getVisibility());
        web(a).getWebChromeClient().onReceivedTitle(null, "Level 2");
        assertEquals(1, found(a.titleView, "Level 2"));

        // Only create runs here; a missing url already finishes the activity at that step.
        CpsHtmlGameActivity empty = Robolectric.buildActivity(CpsHtmlGameActivity.class, new Intent()).create().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void backLeavesWhenOnlyBlankAndGameAreInHistory() {
        CpsHtmlGameActivity cps = Robolectric.buildActivity(CpsHtmlGameActivity.class,
                game("http://g.test/p?a=1", null, "1")).setup().get();
        // What a real WebView holds after the page loads: about:blank, then the game.
        web(cps).pushEntryToHistory("about:blank");
        web(cps).pushEntryToHistory("http://g.test/p?a=1&sdw_sy=1&sdw_dl=1");
        assertEquals(2, cps.webView.copyBackForwardList().getSize());
        // For a CPS page, a history of only about:blank and the game counts as nothing to go back
        // to, even though canGoBack is true.
        web(cps).setCanGoBack(true);
        cps.onBackPressed();
        assertTrue(cps.isFinishing());

        // Not CPS: the page goes back while it can, then the back key leaves.
        CpsHtmlGameActivity other = Robolectric.buildActivity(CpsHtmlGameActivity.class,
                game("http://g.test/p?a=1", "T", "0")).setup().get();
        web(other).setCanGoBack(true);
        other.findViewById(R.id.btn_menu).performClick();
        // The menu's back entry calls goBack once while the page can still go back.
        other.findViewById(R.id.menu_back).performClick();
        assertEquals(1, web(other).getGoBackInvocations());
        web(other).setCanGoBack(false);
        other.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
