/*
 * Adapts the app's ImageLoader to the SDK's image loader interface. The view gets the default
 * image at once, its tag records the wanted URL, and the async result is applied only if that tag
 * still matches.
 */
package app.plugin.cmgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvero.palace.almost.R;

import app.core.util.ImageLoader;
import d.c.a.CmGameSdk;

/**
 * The game SDK's image loader: the default image at once (none given, 0, keeps the view's image),
 * the URL's image once it has loaded.
 */
public class CmGameSdkDelegate implements CmGameSdk.ImageLoader {

    @Override
    public void loadImage(Context ctx, final String url, final ImageView view, int defaultResId) {
        if (defaultResId != 0) {
            view.setImageResource(defaultResId);
        }
        // The tag holds the view's current request; a later call for the same view overwrites it,
        // so an older load that finishes last is dropped.
        view.setTag(R.id.image_url, url);
        ImageLoader.getInstance().loadBitmap(ctx, url, new ImageLoader.ImageLoadCallback() {
            // On failure nothing changes, so the default or previous image stays.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // A recycled row may show another game by now.
                if (url.equals(view.getTag(R.id.image_url))) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
