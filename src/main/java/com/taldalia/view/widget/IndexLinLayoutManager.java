/*
 * A LinearLayoutManager that refuses vertical scrolling. The RecyclerView then never scrolls
 * itself vertically, which leaves vertical drags to a scrolling parent around it.
 */
package com.taldalia.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A list laid out in full inside the page's scroll view: it never scrolls by itself. */
public class IndexLinLayoutManager extends LinearLayoutManager {

    public IndexLinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
