/*
 * Adapts a template feed ad to BaseAd. onBind keeps the options' container, hooks the ad's events
 * to the inner listener, and starts rendering; onShow puts the rendered view into that container.
 */
package sdk.game.core.nativead.wrapper.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.base.BaseAd;
import ad.callback.AdListener;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

/** A Pangle template feed ad; show() puts its view into the options' container. */
public class ExpressAdWrapper extends BaseAd<TTNativeExpressAd> {

    private ViewGroup container;

    public ExpressAdWrapper(TTNativeExpressAd ad, AdConfig config, AdSourceProvider source) {
        super(ad, config, source);
    }

    @Override
    protected void onBind(Activity activity, AdOptions options, AdListener listener) {
        // Null options leave the container null for onShow.
        container = options != null ? options.getAdContainer() : null;
        // Set before render so the render result reaches the inner listener as onAdRendered.
        ad.setExpressInteractionListener(new ExpressListener(getInnerListener()));
        ad.render();
    }

    @Override
    public View getAdView() {
        return ad.getExpressAdView();
    }

    @Override
    protected void onShow(Activity activity) {
        FeedAdWrapper.putInto(container, getAdView());
    }
}
