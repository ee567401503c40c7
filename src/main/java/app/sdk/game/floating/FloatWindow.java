/*
 * Wraps a content view and becomes its touch listener. attach adds the view to a frame with the
 * stored or wrap-content params, then reports onVisible; detach removes it from any parent.
 * onTouch records the down point and the starting translation, moves the view by translation while
 * dragging, and on release either clicks or snaps. dispatchScreenTouch relays the host page's
 * touches.
 */
package app.sdk.game.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view the app floats over the game page: a tap calls the click listener, a drag moves it when
 * dragging is on, and with auto-adsorb it snaps to the nearer side edge when let go.
 */
public class FloatWindow implements View.OnTouchListener {

    public interface OnFloatClickListener {
        void onClick(View v);
    }

    public interface OnFloatTouchListener {
        void onScreenTouch(MotionEvent ev);

        void onVisible();

        void onDrag(MotionEvent ev);
    }

    private final View content;
    private final OnFloatClickListener clickListener;
    /**
     * Null means wrap-content both ways; it is read at attach, so set it first.
     */
    private FrameLayout.LayoutParams layoutParams;
    private boolean dragEnabled;
    private boolean autoAdsorb;
    private OnFloatTouchListener touchListener;
    /**
     * Raw screen coordinates, because the view itself moves during a drag and view-relative ones
     * would shift under the finger.
     */
    private float downX;
    private float downY;
    private float startTx;
    private float startTy;
    /**
     * Set once a move passes the touch slop; on release it decides between click and snap.
     */
    private boolean dragging;

    public FloatWindow(View content, OnFloatClickListener clickListener) {
        this.content = content;
        this.clickListener = clickListener;
        content.setOnTouchListener(this);
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setAutoAdsorb(boolean autoAdsorb) {
        this.autoAdsorb = autoAdsorb;
    }

    public void setTouchListener(OnFloatTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** Shows the view in parent (the game page's content frame). */
    public void attach(FrameLayout parent) {
        // Removing first keeps addView from throwing when the view still has a parent, such as a
        // previous game page.
        detach();
        parent.addView(content, layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (touchListener != null) {
            touchListener.onVisible();
        }
    }

    public void detach() {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    /** Any touch on the game page. */
    public void dispatchScreenTouch(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onScreenTouch(ev);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTx = v.getTranslationX();
                startTy = v.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Example: with slop 24, dx 10 and dy 15 sum to 25 > 24, so a drag starts; after
                // that even tiny moves follow.
                if (dragEnabled && (dragging || Math.abs(dx) + Math.abs(dy) > slop)) {
                    dragging = true;
                    v.setTranslationX(startTx + dx);
                    v.setTranslationY(startTy + dy);
                    if (touchListener != null) {
                        touchListener.onDrag(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // With dragging off this stays false, so every release is a click however far the
                // finger went.
                if (!dragging) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                } else if (autoAdsorb && v.getParent() instanceof View) {
                    int parentWidth = ((View) v.getParent()).getWidth();
                    // Example: left 100, translation 300 and width 80 give a center of 440. In a
                    // 1080 parent that is left of 540, so a translation of -100 puts the left edge
                    // at 0; otherwise the right edge goes to the parent's right edge.
                    float centerX = v.getLeft() + v.getTranslationX() + v.getWidth() / 2f;
                    v.setTranslationX(centerX < parentWidth / 2f ? -v.getLeft() : parentWidth - v.getRight());
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps later moves and the release coming to this listener.
        return true;
    }
}
