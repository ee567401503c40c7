/*
 * Starts a StubServer and builds the activity named by the launch property, with string extras
 * parsed from the extras property. It idles the main looper for about a second, then prints the
 * visible texts and saves PNGs of the window, and of any showing dialog, under target/launch. The
 * server is stopped in finally, even when the class lookup or the drawing fails.
 */
package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StubServer;

/**
 * The start command: runs one Activity under Robolectric with the stand-in server up, prints the
 * texts on its screen and saves a PNG of its window, and of a dialog shown over it. Not a test (surefire runs it only by name):
 * mvn -B test -Dtest=Launch -Dlaunch=com.taldalia.game.ui.ListNewAppsActivity [-Dextras=url=http://x?a=1,title=T]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            String name = System.getProperty("launch", "com.taldalia.game.ui.ListNewAppsActivity");
            Intent intent = new Intent();
            // extras is a comma-separated list of key=value pairs, and every value becomes a
            // String extra.
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Waits a fixed 50 rounds of 20 ms, about one second, without checking whether loading
            // has finished.
            for (int i = 0; i < 50; i++) { // lets the server answer
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            save(activity.getWindow().getDecorView(), type.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
            }
        } finally {
            server.stop();
        }
    }

    static void save(View root, String name) throws Exception {
        print(root);
        // Width and height are at least 1, because createBitmap rejects zero sizes, which a view
        // that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
