/* Stand-in for the Pangle (穿山甲) SDK's self-rendered feed ad (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {

    String getTitle();

    /** view, drawn by the app, answers onAdShow when it is first attached and onAdClicked on a click. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view);

        void onAdShow(View view);
    }
}
