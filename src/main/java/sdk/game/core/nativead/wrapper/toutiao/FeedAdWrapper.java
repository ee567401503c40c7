/*
 * Wraps a Pangle self-rendered feed ad as a BaseAd whose only view is a TextView holding the ad's
 * title. onBind reads the container from the options, builds that view and registers it with the
 * ad, so clicks and shows reach the inner listener. It then reports rendered right away. onShow
 * later moves the same view into the stored container, so bindAd must run before show.
 */
package sdk.game.core.nativead.wrapper.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.base.BaseAd;
import ad.callback.AdListener;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

/** A Pangle self-rendered feed ad, drawn as its title; show() puts it into the options' container. */
public class FeedAdWrapper extends BaseAd<TTFeedAd> {

    private ViewGroup container;
    private TextView view;

    public FeedAdWrapper(TTFeedAd ad, AdConfig config, AdSourceProvider source) {
        super(ad, config, source);
    }

    @Override
    protected void onBind(Activity activity, AdOptions options, AdListener listener) {
        // With null options the container stays null, and onShow then does nothing.
        container = options != null ? options.getAdContainer() : null;
        view = new TextView(activity);
        view.setText(ad.getTitle());
        ad.registerViewForInteraction(view, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View v) {
                getInnerListener().onAdClicked();
            }

            @Override
            public void onAdShow(View v) {
                getInnerListener().onAdShown();
            }
        });
        // Rendering is reported synchronously because the view is built here, with nothing to wait
        // for.
        getInnerListener().onAdRendered();
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    protected void onShow(Activity activity) {
        putInto(container, view);
    }

    static void putInto(ViewGroup container, View view) {
        // Returns early when the view already sits in this container, so a second show keeps it in
        // place instead of removing and re-adding it; a null container or view shows nothing.
        if (container == null || view == null || view.getParent() == container) {
            return;
        }
        // Detaching from an earlier parent first is required, because addView throws
        // IllegalStateException for a view that still has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing the container leaves the ad view as its only child, at index 0.
        container.removeAllViews();
        container.addView(view);
    }
}
