/*
 * Gives a view a rounded-rectangle outline the size of its current width and height and turns
 * clipping on, so its content is cut at the corners.
 */
package app.common.widget.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds a view's corners by radius px; the view is clipped to it. */
@TargetApi(21)
public class RoundOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        view.setClipToOutline(true);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
