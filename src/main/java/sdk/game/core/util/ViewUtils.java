/*
 * Holds a static check of whether a view can currently be seen on screen.
 */
package sdk.game.core.util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /** True when the view is shown and some of it lies within the window. */
    public static boolean isVisibleOnScreen(View view) {
        // getGlobalVisibleRect returns false when the view is fully clipped; the Rect only
        // receives the result and is discarded.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
