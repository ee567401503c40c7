/* Stand-in for the Pangle (穿山甲) SDK's ad loader (see TTAdSdk): answers on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

class StubAdNative implements TTAdNative {

    static final int NO_CODE_ID = 40004;

    private final Context context;

    StubAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        // Nothing is fetched and only an empty code id fails, whereas Pangle requests ads over the
        // network and can fail for other reasons, such as no fill.
        post(() -> {
            if (noCode(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onNativeExpressAdLoad(new ArrayList<TTNativeExpressAd>(make(slot)));
            }
        });
    }

    @Override
    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        post(() -> {
            if (noCode(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onFeedAdLoad(new ArrayList<TTFeedAd>(make(slot)));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        post(() -> {
            if (noCode(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
            } else {
                listener.onRewardVideoAdLoad(new StubRewardVideoAd(context, slot));
            }
        });
    }

    private static boolean noCode(AdSlot slot) {
        return slot.getCodeId() == null || slot.getCodeId().trim().isEmpty();
    }

    private List<StubAd> make(AdSlot slot) {
        List<StubAd> ads = new ArrayList<>();
        for (int i = 1; i <= slot.getAdCount(); i++) {
            ads.add(new StubAd(context, slot, i));
        }
        return ads;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
