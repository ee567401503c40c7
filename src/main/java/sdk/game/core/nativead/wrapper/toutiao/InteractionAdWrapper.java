/*
 * Wraps a Pangle template interstitial as a BaseAd that has no view of its own. onBind sets the
 * interaction listener and starts rendering. onShow opens the ad over the given activity. Exposure
 * is not counted at bind time.
 */
package sdk.game.core.nativead.wrapper.toutiao;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.base.BaseAd;
import ad.callback.AdListener;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

/** A Pangle template interstitial; show() opens it over the activity. */
public class InteractionAdWrapper extends BaseAd<TTNativeExpressAd> {

    public InteractionAdWrapper(TTNativeExpressAd ad, AdConfig config, AdSourceProvider source) {
        super(ad, config, source);
    }

    @Override
    protected void onBind(Activity activity, AdOptions options, AdListener listener) {
        // The listener is set before render so that callbacks from rendering already reach the
        // inner listener through ExpressListener.
        ad.setExpressInteractionListener(new ExpressListener(getInnerListener()));
        ad.render();
    }

    /** Not visible until shown. */
    @Override
    protected boolean shouldExposeOnBind() {
        return false;
    }

    @Override
    public View getAdView() {
        // Null, because the ad is opened by showInteractionExpressAd over the activity rather than
        // added to a container.
        return null;
    }

    @Override
    protected void onShow(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }
}
