/*
 * Forwards each template ad event one to one to the inner AdListener, dropping the view, type and
 * size arguments. Click, show, render success and dismiss become onAdClicked, onAdShown,
 * onAdRendered and onAdClosed.
 */
package sdk.game.core.nativead.wrapper.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.callback.AdListener;

/** Feeds a Pangle template ad's events to a BaseAd's inner listener. */
class ExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    private final AdListener inner;

    ExpressListener(AdListener inner) {
        this.inner = inner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        inner.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        inner.onAdShown();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        inner.onAdRendered();
    }

    @Override
    public void onAdDismiss() {
        inner.onAdClosed();
    }
}
