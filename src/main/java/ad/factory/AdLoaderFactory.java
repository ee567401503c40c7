/*
 * Builds a loader for one ad source from an activity, its ad config, and the optional source
 * provider, load callback and options. The registry keeps one factory per source, and a null
 * return makes it fall back to an empty loader.
 */
package ad.factory;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.loader.BaseAdLoader;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

public abstract class AdLoaderFactory {

    public abstract BaseAdLoader create(@NonNull Activity activity,
                                        @NonNull AdConfig config,
                                        @Nullable AdSourceProvider source,
                                        @Nullable LoadCallback callback,
                                        @Nullable AdOptions options);
}
