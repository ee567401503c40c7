/*
 * Picks a loader for an ad config by its ad source string, using factories registered once in the
 * static initializer. If there is no matching factory, or the factory returns null, the result is
 * an EmptyAdLoader, so callers always get a non-null loader.
 */
package ad.factory;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.loader.BaseAdLoader;
import ad.loader.EmptyAdLoader;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;
import ad.toutiao.ToutiaoAdFactory;

import java.util.HashMap;
import java.util.Map;

public class AdLoaderRegistry {

    /**
     * Keys are the strings that AdConfig.getAdSource returns.
     */
    private static Map<String, AdLoaderFactory> factories = new HashMap<>();

    static {
        registerFactories();
    }

    public static BaseAdLoader createLoader(@NonNull Activity activity,
                                            @NonNull AdConfig config,
                                            @Nullable AdSourceProvider source,
                                            @Nullable LoadCallback callback,
                                            @Nullable AdOptions options) {
        // Example: a config whose ad source has no entry gets null here. It then gets an
        // EmptyAdLoader, which goes straight to loadNext.
        AdLoaderFactory adLoaderFactory = factories.get(config.getAdSource());
        BaseAdLoader loader = null;
        if (adLoaderFactory != null) {
            loader = adLoaderFactory.create(activity, config, source, callback, options);
        }
        if (loader == null) {
            loader = new EmptyAdLoader(activity, config, source, callback, options);
        }
        return loader;
    }

    private static void registerFactories() {
        factories.put("穿山甲", new ToutiaoAdFactory());
        // Loaded by reflection. If the class is absent, has no usable no-arg constructor or is not
        // an AdLoaderFactory, the exception is swallowed and that source gets no factory.
        try {
            // optional module, only present when bundled
            AdLoaderFactory instance = (AdLoaderFactory) Class.forName(
                    "com.cmgame.gdtfit.loader.GdtLoaderFactory")
                    .newInstance();
            factories.put("优量汇", instance);
        } catch (Exception ignore) {
        }
    }
}
