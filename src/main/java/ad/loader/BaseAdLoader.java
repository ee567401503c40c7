/*
 * Base for one link in a chain of ad loaders. load checks the ad id and then calls the subclass's
 * doLoad. A failure routed through the CallbackWrapper hands control to the next loader through
 * loadNext, then reports and logs the failure. When no next loader remains, the failure is posted
 * on the UI thread to this loader's own callback. So in a chain built with setNextLoader, the last
 * loader's callback hears the overall failure, while success goes straight to the callback of
 * whichever loader succeeded.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.base.BaseAd;
import ad.callback.LoadCallback;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;
import game.sdk.core.debug.log.GameLogger;
import game.sdk.core.report.AdErrorReporter;
import game.sdk.core.report.AdPositionReporter;
import game.sdk.core.util.ThreadUtils;

import java.util.List;

public abstract class BaseAdLoader {

    protected Context appContext;
    private Activity activity;
    protected AdConfig adConfig;
    private boolean loaded;
    private boolean destroyed;
    private String adType;
    protected String adId;
    protected AdOptions options;
    private BaseAdLoader nextLoader;
    protected AdSourceProvider sourceProvider;
    protected CallbackWrapper loadListener;

    public BaseAdLoader(@NonNull Activity activity,
                        @NonNull AdConfig config,
                        AdSourceProvider source,
                        @Nullable LoadCallback callback,
                        @Nullable AdOptions options) {
        this.activity = activity;
        // Keeps the application context, which outlives the activity, for subclass use.
        this.appContext = activity.getApplication();
        this.loadListener = new CallbackWrapper(callback);
        this.options = options;
        this.sourceProvider = source;
        this.adId = config.getAdId();
        this.adType = config.getAdType();
        this.adConfig = config;
    }

    public void load() {
        // An empty or null id skips doLoad and passes straight down the chain; it is logged only
        // if shouldLog allows.
        if (TextUtils.isEmpty(adId)) {
            loadNext();
            if (shouldLog()) {
                logError("load - 广告id 未设置 ");
            }
            return;
        }
        doLoad();
    }

    protected abstract void doLoad();

    public void loadNext() {
        if (destroyed) {
            return;
        }
        if (nextLoader == null) {
            // no loader left in the chain: report the overall failure
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the raw callback and bypasses the wrapper, so this final failure does
                    // not call loadNext again.
                    LoadCallback callback = loadListener == null ? null : loadListener.callback;
                    if (callback != null) {
                        callback.onLoadFailed("loadNext", 0, "所有广告都加载失败了");
                    }
                }
            });
        } else {
            // The next loader runs its own load, including its ad id check, and reports through
            // its own callback.
            nextLoader.load();
        }
    }

    protected boolean shouldLog() {
        return true;
    }

    protected void logError(String msg) {
        // Tag gamesdk_AdLoader; the message is followed by the page type from the config, the
        // source type, the ad type and the ad id.
        GameLogger.log("gamesdk_AdLoader",
                String.format("%s, %s, %s, 广告类型：%s, adId:%s,",
                        msg, getPageType(), getSourceType(), adType,
                        adId));
    }

    private String getOptionsSourceType() {
        return options != null ? options.getSourceType() : "";
    }

    protected int getLoadAdCount() {
        // Defaults to 1 when there are no options; the builder rejects values below 1.
        return options != null ? options.getLoadAdCount() : 1;
    }

    private String getPageType() {
        return adConfig != null ? adConfig.getPageType() : "";
    }

    protected String getSourceType() {
        return sourceProvider != null ? sourceProvider.getSourceType() : null;
    }

    protected void report(byte opType) {
        new AdPositionReporter().report(getOptionsSourceType(), adId,
                "", opType, getPageType(),
                getOptionsSourceType(), adType, getLoaderName());

    }

    protected void logLoadFailure(String stage, int code, String reason) {
        // Example: stage "onLoad" with page type "home" is sent as "onLoad-home".
        AdErrorReporter.reportError(stage + "-" + getPageType(), code, reason);
    }

    protected abstract String getLoaderName();

    /** The platform answered with no ad: fails like an error, so the chain moves on. */
    protected void notifyLoadFailed() {
        // Goes through the wrapper, so this triggers loadNext, the failure report and the error
        // log.
        loadListener.onLoadFailed("onLoad", 0, "no ad");
    }

    private void reportLoadFailure() {
        report((byte) 21);
    }

    protected class CallbackWrapper implements LoadCallback {
        private LoadCallback callback;

        public CallbackWrapper(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadFailed(String stage, int code, String reason) {
            // The next loader is started before this loader's failure is reported and logged.
            loadNext();
            reportLoadFailure();
            logLoadFailure(stage, code, reason);
        }

        @Override
        public void onAdLoaded(List<BaseAd<?>> result) {
            loaded = true;
            // Exceptions thrown by the caller's callback are swallowed, so they neither escape the
            // loader nor trigger loadNext.
            try {
                if (callback != null) {
                    callback.onAdLoaded(result);
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Links the loader tried after this one fails; when it is null, a failure ends the chain and
     * is reported to this loader's callback.
     */
    public void setNextLoader(BaseAdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }
}
