/*
 * Requests template (express) feed ads from the Toutiao SDK and hands them to the load callback as
 * ExpressAdWrapper objects. doLoad builds an AdSlot and starts the request with expressAdListener.
 * The SDK then answers through onError or onNativeExpressAdLoad. Either way the outcome goes to
 * the inherited loadListener: an error or an empty result is reported as a failed load, and
 * otherwise every ad is wrapped together with this loader's config and source.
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
import sdk.game.core.nativead.wrapper.toutiao.ExpressAdWrapper;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoExpressFeedLoader extends ToutiaoBaseLoader {

    public ToutiaoExpressFeedLoader(@NonNull Activity activity, @NonNull AdConfig config, AdSourceProvider source,
            @Nullable LoadCallback listener, @Nullable AdOptions options) {
        super(activity, config, source, listener, options);
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = createAdSlot();
        createAdNative().loadNativeExpressAd(adSlot, expressAdListener);
    }

    /**
     * Width is fixed at 330 dp and height at 0, with a 640 x 330 image size. The ad count comes
     * from getLoadAdCount(), so a count of 3 requests three ads in one call.
     */
    @VisibleForTesting
    public AdSlot createAdSlot() {
        float width = 330;
        float height = 0;
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(getLoadAdCount())
                .setExpressViewAcceptedSize(width, height)  //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 330)
                .build();
    }

    public TTAdNative.NativeExpressAdListener expressAdListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onError(int code, String message) {
            // The SDK's code and message go to the callback under the tag "onError". If there is
            // no callback, only the log records the error.
            logError("TTExpressFeedAdLoader  onError - code: " + code + " message: " + message);
            if (loadListener != null) {
                loadListener.onLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list counts as a failure through notifyLoadFailed, so the callback
            // never receives an empty list.
            if (ads == null || ads.isEmpty()) {
                notifyLoadFailed();
            } else {
                // The wrappers keep the SDK's ad order. The list is sized to the number of ads;
                // for example, two ads give two wrappers in one onAdLoaded call.
                List wrappers = new ArrayList<>(ads.size());
                for (TTNativeExpressAd ad : ads) {
                    wrappers.add(new ExpressAdWrapper(ad, adConfig, sourceProvider));
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded(wrappers);
                }
            }
        }

    };
}
