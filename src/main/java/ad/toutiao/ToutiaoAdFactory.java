/*
 * Picks a Toutiao loader from the AdConfig's ad type string and passes the activity, config,
 * source, callback and options to it unchanged. Only three exact type strings are recognised.
 */
package ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.factory.AdLoaderFactory;
import ad.loader.BaseAdLoader;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

public class ToutiaoAdFactory extends AdLoaderFactory {

    @Override
    public BaseAdLoader create(@NonNull Activity activity, @NonNull AdConfig config, @Nullable AdSourceProvider source,
            @Nullable LoadCallback listener, @Nullable AdOptions options) {
        switch (config.getAdType()) {
            case "模板插屏":
                return new ToutiaoInteractionLoader(activity, config, source, listener, options);
            case "信息流":
                return new ToutiaoFeedLoader(activity, config, source, listener, options);
            case "模板信息流":
                return new ToutiaoExpressFeedLoader(activity, config, source, listener, options);
            // Any other type gives null, so callers must check the result before loading. A null
            // getAdType() would throw, because a String switch cannot take null.
            default:
                return null;

        }
    }
}
