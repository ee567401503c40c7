/*
 * Requests a single template interstitial ad from the Toutiao SDK and delivers it as an
 * InteractionAdWrapper. doLoad creates the TTAdNative, builds the slot, and starts the request
 * with interactionAdListener. The slot size defaults to 320 x 0 dp unless AdSettings supplies an
 * interaction ad size. The listener sends errors to onLoadFailed and empty results to
 * notifyLoadFailed. Otherwise it logs the count and passes all returned ads to the callback as
 * wrappers.
 */
package ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;
import app.game.sdk.settings.AdSettings;
import sdk.game.core.nativead.wrapper.toutiao.InteractionAdWrapper;
import game.sdk.core.debug.log.GameLogger;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoInteractionLoader extends ToutiaoBaseLoader {


    public ToutiaoInteractionLoader(@NonNull Activity activity, @NonNull AdConfig config,
            @Nullable AdSourceProvider source, @Nullable LoadCallback listener,
            @Nullable AdOptions options) {
        super(activity, config, source, listener, options);
    }

    @Override
    public void doLoad() {
        TTAdNative ttAdNative = createAdNative();
        AdSlot adSlot = createAdSlot();
        ttAdNative.loadInteractionExpressAd(adSlot, interactionAdListener);
    }


    /**
     * A size from AdSettings replaces both dimensions. For example, a size of 300 x 200 gives a
     * 300 x 200 slot, and with no setting the slot stays 320 x 0. The getter is called again for
     * each value it is read for.
     */
    @VisibleForTesting
    public AdSlot createAdSlot() {

        float width = 320;
        float height = 0;
        if (AdSettings.getInteractionAdSize() != null) {
            height = AdSettings.getInteractionAdSize().getHeight();
            width = AdSettings.getInteractionAdSize().getWidth();
        }
        // The count is fixed at 1, unlike the feed loaders, which use getLoadAdCount().
        return new AdSlot.Builder().setCodeId(adId)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();

    }

    public TTAdNative.NativeExpressAdListener interactionAdListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onError(int code, String message) {
            // The SDK's error code and message reach the callback unchanged, under the "onError"
            // tag.
            logError("TTInteractionLoader  onError - code: " + code + " message: " + message);
            if (loadListener != null) {
                loadListener.onLoadFailed("onError", code, message);
            }
        }



        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty result is reported through notifyLoadFailed, and nothing is wrapped.
            if (ads == null || ads.isEmpty()) {
                notifyLoadFailed();
            } else {
                // Logs how many express ads came back before they are wrapped.
                GameLogger.log("gamesdk_AdLoader", "TTInteractionLoader load success express : " + ads.size());


                // Every returned ad is wrapped with this loader's config and source, so more than
                // one ad is delivered as a list rather than dropped.
                List wrappers = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    wrappers.add(new InteractionAdWrapper(ad, adConfig, sourceProvider));
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded(wrappers);
                }
            }
        }

    };

}
