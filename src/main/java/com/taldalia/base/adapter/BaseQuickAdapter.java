/*
 * Adapts a bean list to RecyclerView with three view types. The header slot is a single vertical
 * LinearLayout holding every added header. The empty slot replaces all rows when the list is empty
 * and an empty view is set. Rows are inflated from layoutResId. Adapter positions are shifted by
 * getHeaderLayoutCount before they index data or reach a listener. onCreateViewHolder gives each
 * holder a back reference to the adapter. Child ids registered while convert runs are tagged right
 * after it, in the same bind.
 */
package com.taldalia.base.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A list adapter over a List of beans: one row layout per bean (filled by convert), optional
 * header views above the rows, an empty view when there is no row, and item and item-child clicks.
 * Each row view and each reported child view carries its bean in its tag; positions given to the
 * listeners count rows only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseQuickAdapter.BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Row views use type 0, so these two constants only need to differ from 0 and from each other.
     */
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_EMPTY = 0x10000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A row's holder: cached child lookup and the ids whose clicks are reported. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        /**
         * A LinkedHashSet ignores a repeated id, so registering a child on every bind adds it
         * once. The set lives with the holder and so survives rebinds.
         */
        final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();
        /**
         * Set in onCreateViewHolder and read by the click handler from addOnClickListener, so a
         * holder built any other way needs it set before a child click.
         */
        BaseQuickAdapter adapter;

        public BaseViewHolder(View view) {
            super(view);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int viewId) {
            // Found views are cached per id. An id that is not in the row yields null on every
            // call, and setText on it would throw.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
            childClickIds.add(viewId);
            getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header slot turns the adapter position into a data index;
                    // with a header, adapter position 3 is row 2. A holder that is no longer bound
                    // gives NO_POSITION (-1), which the check below drops.
                    int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
                    if (adapter.onItemChildClickListener != null && position >= 0) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                }
            });
            return this;
        }
    }

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private View emptyView;
    private boolean useEmpty = true;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList so size and isEmpty never see null. The given
        // list is held rather than copied, so outside changes show up after a notify.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        // All headers share one LinearLayout created on first use, so any number of headers take a
        // single adapter position.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Returns at most 1, since headers are stacked inside one layout rather than each given a
        // position.
        return headerLayout == null ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    private boolean showEmpty() {
        return useEmpty && emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // While the empty view shows, the count is the header slot plus 1. Otherwise it is the
        // header slot plus the rows, so 1 header and 5 beans give 6.
        return getHeaderLayoutCount() + (showEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        // While the empty view shows, every non-header position is the empty slot; otherwise every
        // non-header position is a row of type 0.
        return showEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            view = viewType == TYPE_HEADER ? headerLayout : emptyView;
            // The header or empty view is one instance reused by every holder of its type. It is
            // detached from any old parent first, because adding a view that still has a parent
            // throws.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        final K holder = createBaseViewHolder(view);
        holder.adapter = this;
        // Only rows get the item-click handler, so clicks on the header and empty slots are never
        // reported.
        if (viewType == 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header and empty holders wrap views that are already filled, so binding them does
        // nothing.
        if (holder.getItemViewType() != 0) {
            return;
        }
        T item = data.get(position - getHeaderLayoutCount());
        convert(holder, item);
        holder.itemView.setTag(item);
        for (int id : holder.childClickIds) {
            holder.getView(id).setTag(item);
        }
    }
}
