/*
 * Stand-in for one Pangle (穿山甲) reward video (see TTAdSdk): showing it opens GenerateProxyActivity;
 * when that screen closes after being shown, the reward is verified and the ad reports its close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.pangle.activity.GenerateProxyActivity;

class StubRewardVideoAd implements TTRewardVideoAd {

    private final Context context;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    StubRewardVideoAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, GenerateProxyActivity.class);
        intent.putExtra(GenerateProxyActivity.EXTRA_TITLE, slot.getCodeId());
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GenerateProxyActivity.onClose = () -> {
            if (listener != null) {
                // The reward is always verified, with amount 1 and the code id as name, whereas
                // Pangle reports the amount and name set on the slot.
                listener.onRewardVerify(true, 1, slot.getCodeId());
                listener.onAdClose();
            }
        };
        from.startActivity(intent);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
