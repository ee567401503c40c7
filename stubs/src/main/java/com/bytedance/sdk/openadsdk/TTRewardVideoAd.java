/* Stand-in for a Pangle (穿山甲) reward video (see TTAdSdk): its video screen is GenerateProxyActivity. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /** Opens the video screen; with a null activity it starts in a task of its own. */
    void showRewardVideoAd(Activity activity);

    /**
     * Pangle's listener also reports video completion, skips and errors.
     */
    interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }
}
