/*
 * Stand-in for one Pangle (穿山甲) ad (see TTAdSdk): a text view titled with the slot's code id and
 * the ad's number; it reports each attach to a window as shown and each click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class StubAd implements TTNativeExpressAd, TTFeedAd {

    private final Context context;
    private final AdSlot slot;
    private final String title;
    private TextView expressView;
    private Dialog dialog;
    private ExpressAdInteractionListener expressListener;
    private TTFeedAd.AdInteractionListener feedListener;

    StubAd(Context context, AdSlot slot, int number) {
        this.context = context;
        this.slot = slot;
        this.title = slot.getCodeId() + " #" + number;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public View getExpressAdView() {
        if (expressView == null) {
            expressView = new TextView(context);
            expressView.setText(title);
            watch(expressView);
        }
        return expressView;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void render() {
        final View view = getExpressAdView();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (expressListener != null) {
                expressListener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                        slot.getExpressViewAcceptedHeight());
            }
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (dialog == null) {
            View view = getExpressAdView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                if (expressListener != null) {
                    expressListener.onAdDismiss();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void registerViewForInteraction(View view, TTFeedAd.AdInteractionListener listener) {
        feedListener = listener;
        watch(view);
    }

    private void watch(View view) {
        view.setOnClickListener(v -> {
            if (expressListener != null) {
                // The type is always 0 here, whereas Pangle passes the ad's interaction type.
                expressListener.onAdClicked(v, 0);
            }
            if (feedListener != null) {
                feedListener.onAdClicked(v);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (expressListener != null) {
                    expressListener.onAdShow(v, 0);
                }
                if (feedListener != null) {
                    feedListener.onAdShow(v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
