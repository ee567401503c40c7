/*
 * A centered column holding a spinner and a message, shown in place of a list's rows while they
 * load, when there are none, or when loading failed. The show methods all go through show(), which
 * makes the view visible, sets the spinner and text, and turns tap-to-reload on or off. hide()
 * takes the view out of layout.
 */
package com.taldalia.view.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvero.palace.almost.R;

/** The states of a list that has no rows: loading, empty or error (a tap on those two reloads). */
public class DataLoadingView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private OnRefreshListener listener;
    /**
     * Set by show(): true for the empty and error states, false while loading, so a tap during a
     * load does not start another refresh.
     */
    private boolean canRefresh;

    public DataLoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        messageView = new TextView(context);
        // The fixed id lets other code find the message view with findViewById.
        messageView.setId(R.id.loading_message);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        // One click handler covers the whole view, so a tap anywhere on it triggers a reload when
        // that is allowed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canRefresh && listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void setHeight(int height) {
        // These layout params suit a RecyclerView parent. The width fills the parent, and the
        // height is in px.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        show(true, getContext().getString(R.string.data_loading), false);
    }

    public void showEmpty(String msg) {
        // data_retry is formatted with msg, so the resource must take one format argument. The
        // empty and error states show the same text.
        show(false, getContext().getString(R.string.data_retry, msg), true);
    }

    public void showError(String msg) {
        show(false, getContext().getString(R.string.data_retry, msg), true);
    }

    public void hide() {
        // GONE frees the view's space. canRefresh keeps its last value, but a gone view receives
        // no taps.
        setVisibility(GONE);
    }

    private void show(boolean loading, String msg, boolean refresh) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(msg);
        canRefresh = refresh;
    }
}
