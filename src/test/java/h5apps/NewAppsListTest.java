/*
 * Runs ListNewAppsActivity against a StubServer that is started fresh before each test and stopped
 * after it. The fragment fetches its data over the network, so tests poll with await, which sleeps
 * and idles the main looper until the wanted view state appears. Loaded means the notice has text
 * and the state view is hidden. Failure means the state view shows the failure text.
 */
package h5apps;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.game.ui.ListNewAppsActivity;
import com.taldalia.game.ui.ListNewAppsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The new-apps list, loaded from the backend on every resume, with its error state. */
@RunWith(RobolectricTestRunner.class)
public class NewAppsListTest {
    StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port.
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    static String text(ListNewAppsFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Idles the main looper until done, as the backend's answers arrive. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 20 ms, about 4 seconds. When time runs out it returns without
        // failing, and the next assertion reports the problem.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the callbacks that network answers posted to the main thread; sleeping
            // alone would never deliver them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void awaitLoaded(ListNewAppsFragment f) throws InterruptedException {
        await(() -> !text(f, R.id.tv_notice).isEmpty() && f.getView().findViewById(R.id.tv_state).getVisibility() == View.GONE);
    }

    @Test
    public void showsNoticeTagsBannersAndAppsAndKeepsFragmentAcrossRecreate() throws Exception {
        ActivityController<ListNewAppsActivity> c = Robolectric.buildActivity(ListNewAppsActivity.class).setup();
        ListNewAppsFragment f = c.get().fragment;
        awaitLoaded(f);
        assertEquals("3 new apps：Block Town", text(f, R.id.tv_notice));
        assertEquals("puzzle · racing", text(f, R.id.tv_tags));
        assertEquals("Block Town · Tiny Racer", text(f, R.id.tv_banners));
        ListView apps = f.getView().findViewById(R.id.list_apps);
        assertEquals(3, apps.getAdapter().getCount());
        assertEquals("Block Town", apps.getAdapter().getItem(0));
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_state).getVisibility());

        c.recreate();
        ListNewAppsFragment restored = c.get().fragment;
        // The recreated activity's fragment field must be the same instance the fragment manager
        // holds in fragment_main.
        assertSame(restored, c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_main));
        awaitLoaded(restored);
        // Two requests to the intro endpoint show that the restored fragment loads again on resume
        // instead of keeping its earlier data.
        assertEquals(2, server.requestsTo("/api/apps/intro").size());
        assertEquals("3 new apps：Block Town", text(restored, R.id.tv_notice));
    }

    @Test
    public void serverDownShowsErrorThatRetriesOnClick() throws Exception {
        // With the server down, the request fails with code -1, and the state text shows that
        // code.
        server.stop();
        ListNewAppsFragment f = Robolectric.buildActivity(ListNewAppsActivity.class).setup().get().fragment;
        await(() -> text(f, R.id.tv_state).startsWith("加载失败") && f.getView().findViewById(R.id.tv_notice).getVisibility() == View.GONE);
        assertTrue(text(f, R.id.tv_state).startsWith("加载失败（-1"));
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_notice).getVisibility());

        server = StubServer.start(0);
        // Clicking the state view retries the load, this time against the restarted server.
        f.getView().findViewById(R.id.tv_state).performClick();
        awaitLoaded(f);
        assertEquals(3, ((ListView) f.getView().findViewById(R.id.list_apps)).getAdapter().getCount());

        // A server that answers with an error status shows the error with that status.
        System.setProperty(StubServer.PROPERTY, server.baseUrl() + "/moved");
        ListNewAppsFragment moved = Robolectric.buildActivity(ListNewAppsActivity.class).setup().get().fragment;
        await(() -> text(moved, R.id.tv_state).startsWith("加载失败"));
        // The state text is the failure message, so a mismatch shows what was actually displayed.
        assertTrue(text(moved, R.id.tv_state), text(moved, R.id.tv_state).contains("404"));
    }
}
