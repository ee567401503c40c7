/*
 * A route handler: matches tells whether a deep link is its own, and handle acts on it.
 */
package game.sdk.core.route;

import android.content.Context;
import android.net.Uri;

/** Handles the SDK action URIs it matches. */
public interface UriHandler {
    boolean matches(Uri deepLink);

    void handle(Context ctx, Uri deepLink);
}
