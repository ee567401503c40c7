/*
 * Turns a link into an in-app screen launch. It compares a normalized form of the link's host with
 * the normalized simple names of every activity this package declares, and passes each query
 * parameter as a String extra.
 */
package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.taldalia.MyApplication;

/**
 * Opens the in-app screen that a lezhuan:// link names: lezhuan://list_new_apps?x=1 opens
 * ListNewAppsActivity with the string extra x. The host is matched against this app's activities,
 * ignoring case, underscores and the "Activity" suffix.
 */
public class SchemeHandler {

    public static void handle(String url) {
        Context context = MyApplication.getInstance();
        Uri uri = Uri.parse(url);
        // A link without a host yields the text "null" here, which is then normalized like any
        // other name.
        String screen = key(String.valueOf(uri.getHost()));
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                // Only the part after the last dot is compared; lastIndexOf gives -1 for a name
                // without a dot, so +1 keeps the whole name. The first match in declared order
                // wins.
                if (key(info.name.substring(info.name.lastIndexOf('.') + 1)).equals(screen)) {
                    Intent intent = new Intent().setClassName(context, info.name);
                    for (String name : uri.getQueryParameterNames()) {
                        intent.putExtra(name, uri.getQueryParameter(name));
                    }
                    // Needed because the start comes from the application context, not from an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new ActivityNotFoundException("No screen for " + url);
    }

    private static String key(String name) {
        // Example: "List_New_Apps" gives "listnewapps"; "ListNewAppsActivity" gives
        // "listnewappsactivity", whose last 8 characters (the length of "activity") are cut to
        // leave "listnewapps".
        String key = name.replace("_", "").toLowerCase();
        return key.endsWith("activity") ? key.substring(0, key.length() - 8) : key;
    }
}
