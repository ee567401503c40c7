/*
 * Robolectric test of the app's APK download side. The service the application starts at launch is
 * created and bound, then broadcasts go to the receiver it listens with. An install broadcast for
 * a real APK built by makeApk opens the system installer, and a broken file starts nothing.
 * Package added and replaced events update ApkInstallManager's installed map and PackageTracker's
 * install times, based on the shadow package manager's state.
 */
package h5apps;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.taldalia.download.service.ApkDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

import app.main.apps.tracker.PackageTracker;
import app.main.download.binder.ApkDownloadBinder;
import app.main.download.manager.ApkInstallManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The download service starts with the app; its receiver installs APKs and follows package events. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {
    /**
     * Action of the install broadcast the receiver handles.
     */
    static final String INSTALL = "com.lelezhuan.intent.action.install.apk";

    /** Packages a real APK with version code 3 for pkg, through the same aapt the build uses. */
    static File makeApk(File dir, String pkg) throws Exception {
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\" android:versionCode=\"3\"><application/></manifest>").getBytes());
        File apk = new File(dir, "game.apk");
        // Needs aapt on the PATH and framework-res at this path; a non-zero exit fails the test at
        // the assert below.
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return apk;
    }

    static void send(Application app, String action, String pkg, String path) {
        // The package goes in both the package: data URI and the package_name extra, with the file
        // in file_path. Idling the main looper runs the receiver before the caller asserts.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg))
                .putExtra("package_name", pkg).putExtra("file_path", path));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceStartsWithAppAndReceiverHandlesInstallAddAndReplace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // Read before anything else is started, this is the service the application started when
        // it was created.
        Intent started = shadow.getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), started.getComponent().getClassName());
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class, started).create().get();
        assertTrue(service.onBind(started) instanceof ApkDownloadBinder);

        String pkg = "com.example.tinyracer";
        send(app, INSTALL, pkg, makeApk(app.getCacheDir(), pkg).getPath());
        Intent installer = shadow.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer gets the APK through a content URI, not a file path.
        assertEquals("content", installer.getData().getScheme());

        File broken = new File(app.getCacheDir(), "broken.apk");
        Files.write(broken.toPath(), "not an apk".getBytes());
        send(app, INSTALL, pkg, broken.getPath());
        assertNull(shadow.getNextStartedActivity());
        // A file that does not parse starts no installer and records pkg as not installed.
        assertEquals(Boolean.FALSE, ApkInstallManager.getInstance().installed.get(pkg));

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package is added to the shadow package manager first, so the added event finds it
        // there.
        shadowOf(app.getPackageManager()).installPackage(info);
        send(app, Intent.ACTION_PACKAGE_ADDED, pkg, null);
        assertTrue(PackageTracker.getInstance().installTimes.containsKey(pkg));
        assertEquals(Boolean.TRUE, ApkInstallManager.getInstance().installed.get(pkg));

        shadowOf(app.getPackageManager()).deletePackage(pkg);
        // After the deletion, the replaced event finds no package and records FALSE.
        send(app, Intent.ACTION_PACKAGE_REPLACED, pkg, null);
        assertEquals(Boolean.FALSE, ApkInstallManager.getInstance().installed.get(pkg));
    }
}
