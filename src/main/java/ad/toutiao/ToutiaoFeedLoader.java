/*
 * Requests native feed ads from the Toutiao SDK and delivers them as FeedAdWrapper objects. doLoad
 * pairs the AdSlot from createAdSlot with feedAdListener. The listener turns SDK errors into
 * onLoadFailed, and a null or empty result into notifyLoadFailed. A non-empty result becomes one
 * onAdLoaded call carrying a wrapper for every ad, each wrapper built with this loader's adConfig
 * and sourceProvider.
 */
package ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;
import sdk.game.core.nativead.wrapper.toutiao.FeedAdWrapper;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoFeedLoader extends ToutiaoBaseLoader {


    public ToutiaoFeedLoader(@NonNull Activity activity, @NonNull AdConfig config, AdSourceProvider source,
            @Nullable LoadCallback listener, @Nullable AdOptions options) {
        super(activity, config, source, listener, options);
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = createAdSlot();
        createAdNative().loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * Uses the same 330 x 0 dp view size as the template feed loader but a 600 x 150 image size.
     * The number of ads requested follows getLoadAdCount().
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
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build();
    }

    public TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            // Errors are logged first and then forwarded with the "onError" tag only when a
            // callback is set.
            logError("TTFeedAdLoader  onError - code: " + code + " message: " + message);
            if (loadListener != null) {
                loadListener.onLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // With no ads, notifyLoadFailed reports the failure instead of delivering an empty
            // list.
            if (ads == null || ads.isEmpty()) {
                notifyLoadFailed();
            } else {
                // Each TTFeedAd is wrapped in SDK order. With three ads returned, the callback
                // gets one list holding three FeedAdWrapper objects.
                List wrappers = new ArrayList<>();
                for (TTFeedAd ad : ads) {
                    wrappers.add(new FeedAdWrapper(ad, adConfig, sourceProvider));
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded(wrappers);
                }
            }
        }
    };

}
