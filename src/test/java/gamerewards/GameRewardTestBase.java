/*
 * Base for reward tests that reach a StubServer through a fresh CmGameHelper. Before each test it
 * stretches the animator frame delay, starts the server, binds SpUtils to the application's
 * preferences and rebuilds the helper singleton. After each test it releases the helper and stops
 * the server. A request goes through call, which passes it a callback that writes into a two-slot
 * array, then polls holdsWithin until either slot is filled, idling the main looper between
 * checks.
 */
package gamerewards;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taldalia.game.bean.CmGameStart;

import org.junit.After;
import org.junit.Before;
import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.common.callback.RequestCallback;
import app.data.remote.ApiRepository;
import app.game.helper.CmGameHelper;
import app.utils.SpUtils;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server, a fresh CmGameHelper and waiting for the backend's answers. */
public abstract class GameRewardTestBase {
    StubServer server;
    Application app;
    CmGameHelper helper;

    @Before
    public void setUpServer() throws Exception {
        // The reward screens' halo rotates for ever; with frames this far apart an idle main looper
        // is not kept busy by it.
        ValueAnimator.setFrameDelay(TimeUnit.HOURS.toMillis(1));
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        SpUtils.init(app, "app_settings", Context.MODE_PRIVATE);
        // Clearing the static instance before getInstance keeps a helper left by an earlier test
        // from being reused.
        CmGameHelper.instance = null;
        helper = CmGameHelper.getInstance();
    }

    @After
    public void stopServer() {
        helper.release();
        server.stop();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void await(Callable<Boolean> condition) throws Exception {
        // 500 tries of at least 20 ms each make the 10 s limit.
        if (!holdsWithin(500, condition)) {
            fail("condition not met in time");
        }
    }

    /** Idles the main looper until the condition holds, for at most tries x 20 ms; whether it held. */
    static boolean holdsWithin(int tries, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < tries; i++) {
            // The condition is tested before any sleep, so one that already holds returns at once
            // without idling the looper.
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The next activity started from the application, waiting for it. */
    Intent nextStarted() throws Exception {
        final Intent[] found = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps it for the return below.
        await(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Answers of one backend request: [0] the data, or [1] the failure message. */
    static Object[] answer() {
        return new Object[2];
    }

    static RequestCallback into(final Object[] answer) {
        return new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                answer[1] = msg;
            }

            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
            }
        };
    }

    static Object[] call(java.util.function.Consumer<RequestCallback> request) throws Exception {
        Object[] answer = answer();
        request.accept(into(answer));
        // A success with null data leaves both slots empty, so such a request waits the full 10 s
        // and then fails.
        await(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    /** Starts gameId at the backend, as a game click does, and returns its reward code. */
    static String startGame(String gameId) throws Exception {
        // Slot 0 holds data only on success; after a failure the cast gives null and getCode
        // throws NullPointerException.
        return ((CmGameStart) call(cb -> ApiRepository.getInstance().getRewardInfo(gameId, cb))[0]).getCode();
    }
}
