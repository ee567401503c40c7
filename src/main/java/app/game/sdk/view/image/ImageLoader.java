/*
 * Static helpers that all end in loadImageWithPlaceholder, which delegates to the loader
 * registered with CmGameSdk.
 */
package app.game.sdk.view.image;

import android.content.Context;
import android.widget.ImageView;

import d.c.a.CmGameSdk;

/** Loads image URLs into views through the loader the app gave the SDK (CmGameSdk.initCmGameSdk). */
public class ImageLoader {

    public static void load(Context context, String url, ImageView target) {
        loadImage(context, url, target);
    }

    public static void loadImage(Context context, String url, ImageView target) {
        loadImageWithPlaceholder(context, url, target, 0);
    }

    /** Shows the placeholder until the image arrives. */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView target, int placeholderResId) {
        // 0 means no placeholder, so the view keeps its current image until the load.
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        CmGameSdk.ImageLoader loader = CmGameSdk.getImageLoader();
        // Without a registered loader nothing is fetched; only the placeholder, if any, shows.
        if (loader != null) {
            loader.loadImage(context, url, target, placeholderResId);
        }
    }
}
