/*
 * Shared base for the Toutiao loaders. It passes constructor arguments to BaseAdLoader, fixes the
 * loader name and builds the TTAdNative that each subclass's doLoad uses to start a request.
 */
package ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.loader.BaseAdLoader;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

public abstract class ToutiaoBaseLoader extends BaseAdLoader {


    public ToutiaoBaseLoader(@NonNull Activity activity, @NonNull AdConfig config, AdSourceProvider source,
            @Nullable LoadCallback listener, @Nullable AdOptions options) {
        super(activity, config, source, listener, options);
    }


    @Override
    public String getLoaderName() {
        return "穿山甲";
    }

    /**
     * Builds a new TTAdNative from the SDK's ad manager on every call. It is bound to the
     * inherited appContext rather than the activity.
     */
    public TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(appContext);
    }
}
