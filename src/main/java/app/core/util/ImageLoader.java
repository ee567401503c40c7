/*
 * Offers one shared instance whose loadBitmap starts a new thread per request, opens the URL
 * stream, decodes it and posts the result back through a main-looper handler. Success and failure
 * both arrive on the main thread.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL into a Bitmap off the main thread and answers on the main thread.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called
     * loadBitmap.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ImageLoadCallback {
        void onLoadFailed(Drawable errorDrawable);

        void onLoadSuccess(Bitmap bitmap);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(Context context, final String url, final ImageLoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream gives null for data that is not an image, which takes the same
                    // failure path as a network error.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onLoadSuccess(result);
                        } else {
                            // No error drawable is ever supplied, so callbacks must accept null.
                            callback.onLoadFailed(null);
                        }
                    }
                });
            }
        }).start();
    }
}
