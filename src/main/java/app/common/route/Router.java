/*
 * Starts screens and links from the application context, adding FLAG_ACTIVITY_NEW_TASK since no
 * activity is involved.
 */
package app.common.route;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.common.App;

/** Opens screens by class name and links by URL, from the application context. */
public class Router {

    /** Starts className with String extras given as key, value pairs. */
    public static void startActivity(String className, String... extras) {
        Intent intent = new Intent().setClassName(App.get(), className);
        // Reads pairs two at a time; an odd trailing key is dropped, e.g. ("a","1","b") passes
        // only a=1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }

    /** Opens url with whatever handles it (an app link or a web page). */
    public static void jump(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // If no app can open the URL, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().startActivity(intent);
    }
}
