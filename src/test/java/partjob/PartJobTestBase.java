/*
 * Gives each part-job page test a fresh stub server and opens PartJobActivity through Robolectric.
 * settle() is the shared wait. open, tap and tapFirstCard all end with it, so a test sees the page
 * only after two things are done: the OkHttp calls of the shared HttpManager client, and the
 * main-looper work those calls post.
 */
package partjob;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvero.palace.almost.R;
import com.taldalia.active.activity.PartJobActivity;

import net.jalvovia.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.Dispatcher;
import stubs.server.PartJobBackend;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server, the part-job page and waiting until its requests are answered. */
@RunWith(RobolectricTestRunner.class)
public abstract class PartJobTestBase {
    StubServer server;
    PartJobBackend backend;
    Application app;
    PartJobActivity page;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        backend = PartJobBackend.current;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the page (as its start does) and waits for its index. */
    PartJobActivity open() throws Exception {
        page = Robolectric.buildActivity(PartJobActivity.class, new Intent(app, PartJobActivity.class)).setup().get();
        settle();
        return page;
    }

    /** Runs the main looper until no request is open twice in a row (at most 10 s). */
    static void settle() throws Exception {
        Dispatcher dispatcher = HttpManager.getInstance().okHttpClient.dispatcher();
        // The loop needs two quiet passes in a row, because an idle pass can run a callback that
        // starts a new call. After 500 rounds it just returns, with no failure, even if calls are
        // still running.
        for (int i = 0, quiet = 0; i < 500 && quiet < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
            // The sleep gives OkHttp's worker threads time to finish while the main thread waits.
            Thread.sleep(10);
        }
    }

    /** The showing dialog of that class shown last. */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking from the end makes the most recently shown match win, and isShowing skips
        // dismissed dialogs.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        // fail throws an AssertionError, so the null return is never reached.
        fail("no " + type.getSimpleName() + " showing");
        return null;
    }

    /** Taps a view of a dialog and waits for what follows. */
    static void tap(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        settle();
    }

    <T extends View> T view(int id) {
        return page.findViewById(id);
    }

    /** Taps the claim button of the index's first card. */
    void tapFirstCard() throws Exception {
        RecyclerView list = view(R.id.task_recyclerview);
        // Index 1 is the list's second attached child, and the code takes it as the first card. If
        // the list lays out another row first, a different card is tapped.
        list.getChildAt(1).findViewById(R.id.task_btn).performClick();
        settle();
    }

    int requests(String path) {
        return server.requestsTo(path).size();
    }
}
