/* Stand-in for the Pangle (穿山甲) SDK's template (express) ad (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    /** Answers onRenderSuccess on the main thread. */
    void render();

    /** Shows the ad as an interstitial dialog over activity; closing it answers onAdDismiss. */
    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
