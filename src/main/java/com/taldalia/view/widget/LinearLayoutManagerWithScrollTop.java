/*
 * A LinearLayoutManager whose smooth scroll stops with the target row's top aligned to the list's
 * top, rather than stopping as soon as the row comes into view.
 */
package com.taldalia.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/** A LinearLayoutManager whose smooth scroll puts the target row at the top. */
public class LinearLayoutManagerWithScrollTop extends LinearLayoutManager {

    public LinearLayoutManagerWithScrollTop(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the child's top with the RecyclerView's top edge. The
                // default preference only scrolls far enough to make the row visible.
                return SNAP_TO_START;
            }
        };
        // The position is an adapter index. The scroller looks for that row as it scrolls and then
        // settles it at the top.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
