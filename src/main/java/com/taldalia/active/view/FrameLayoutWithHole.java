/*
 * Draws a full-size coloured layer with a rounded rectangle left uncovered by filling one even-odd
 * path. setHole takes the colour, the corner radius and the hole rectangle in dp, stores them in
 * pixels and asks for a redraw.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.common.util.UiUtils;

/** A guide overlay: a colour over everything but a rounded hole; it takes every touch. */
public class FrameLayoutWithHole extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private float radius;

    public FrameLayoutWithHole(Context context) {
        this(context, null);
    }

    public FrameLayoutWithHole(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this call the overlay would not paint at
        // all.
        setWillNotDraw(false);
        // Being clickable makes the view consume touches, so taps inside the hole also stop here.
        setClickable(true);
    }

    /** All sizes in dp. */
    public void setHole(int bgColor, int radiusDp, int leftDp, int topDp, int widthDp, int heightDp) {
        paint.setColor(bgColor);
        radius = UiUtils.dp2px(radiusDp);
        // Right and bottom come from converting left plus width and top plus height as whole
        // values. For example, left 10 with width 100 gives right dp2px(110).
        hole.set(UiUtils.dp2px(leftDp), UiUtils.dp2px(topDp), UiUtils.dp2px(leftDp + widthDp), UiUtils.dp2px(topDp + heightDp));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // With even-odd fill, the area covered by both the outer rectangle and the hole stays
        // unpainted, which is what cuts the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(hole, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
