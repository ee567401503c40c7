/*
 * Wraps one platform ad object with its config and source provider, and turns platform callbacks
 * into reports. Subclasses supply onBind, getAdView and onShow. The base class keeps the options
 * and caller listener set at bind time, and it blocks show through a bound flag. The shared inner
 * listener forwards each event to that listener and sends position reports through
 * AdPositionReporter and status reports through AdReportUtils. Those reports are filled from the
 * config, the options and the source provider.
 */
package ad.base;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.AdListener;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;
import game.sdk.core.report.AdPositionReporter;
import game.sdk.core.util.AdReportUtils;

/**
 * Wraps a platform ad object. Platform events should go through getInnerListener so that exposure
 * and click are each reported once. bindAd must run before show.
 */
public abstract class BaseAd<T> {
    protected T ad;
    private AdOptions options;
    private AdConfig config;
    private AdListener listener;
    private AdSourceProvider source;
    private boolean bound;
    private boolean exposed;
    private boolean clicked;
    private boolean closed;

    /**
     * Forwards events to the caller's listener only when one is set; before bindAd that listener
     * is null, so early events are only reported, if at all.
     */
    private AdListener innerListener = new AdListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (listener != null) {
                listener.onVisibilityChanged(visible);
            }
        }

        @Override
        public void onAdRendered() {
            if (listener != null) {
                listener.onAdRendered();
            }
        }

        @Override
        public void onAdShown() {
            // This guard makes the forward, the exposure event and status 1 happen once per
            // instance; later calls return at once.
            if (exposed) {
                return;
            }
            if (listener != null) {
                listener.onAdShown();
            }
            reportExposure();
            reportStatus(1);
            exposed = true;
        }

        @Override
        public void onAdClicked() {
            // Unlike onAdShown, every click reaches the listener; only the first click sends the
            // click event and status 2.
            if (listener != null) {
                listener.onAdClicked();
            }
            if (!clicked) {
                reportClick();
                reportStatus(2);
            }
            clicked = true;

        }

        @Override
        public void onAdClosed() {
            // There is no guard here, so each call forwards again and sends status 3 again.
            closed = true;
            if (listener != null) {
                listener.onAdClosed();
            }
            reportStatus(3);
        }
    };

    public BaseAd(@NonNull T ad,
                  @NonNull AdConfig config,
                  @NonNull AdSourceProvider source) {
        this.ad = ad;
        this.config = config;
        this.source = source;
    }

    public String getConfigPageType() {
        // Reads the page type from the config, while the private getter below reads it from the
        // options.
        return config != null ? config.getPageType() : "";
    }

    public String getSourceType() {
        // Returns null, not "", when no source provider is set.
        return source != null ? source.getSourceType() : null;
    }

    /**
     * Options stay null until bindAd, so reports sent earlier carry "" here.
     */
    private String getOptionsPageType() {
        return options != null ? this.options.getPageType() : "";
    }

    private String getOptionsSourceType() {
        return options != null ? this.options.getSourceType() : "";
    }


    protected String getAdId() {
        return config != null ? config.getAdId() : "";
    }

    protected String getAdType() {
        return config != null ? config.getAdType() : "";
    }

    protected String getAdSource() {
        return config != null ? config.getAdSource() : "";
    }

    protected AdListener getInnerListener() {
        return innerListener;
    }

    private int getExposedAction() {
        // Returns 0 when there is no config; the value is passed as the action argument of every
        // status report.
        return config != null ? config.getExposedActon() : 0;
    }

    protected void reportEvent(byte opType) {
        // Sends one position event: opType 1 for exposure or 2 for click. The ids and types come
        // from the config and the source type comes from the options.
        new AdPositionReporter().report(getOptionsSourceType(), getAdId(),
                "", opType, getConfigPageType(),
                getOptionsSourceType(),
                getAdType(), getAdSource());

    }

    protected void reportStatus(int status) {
        // Status codes sent by this class are 1 on first exposure, 2 on first click and 3 on each
        // close.
        AdReportUtils.reportAdStatus(getOptionsPageType(), getExposedAction(), status, getSourceType());
    }

    private void reportExposure() {
        reportEvent((byte) 1);
    }

    private void reportClick() {
        reportEvent((byte) 2);
    }

    @CallSuper
    public void bindAd(@NonNull Activity activity, @Nullable AdOptions options,
                       @Nullable AdListener listener) {
        // Set first, so show is allowed once bindAd has been entered, whatever onBind does; the
        // flag is never cleared.
        this.bound = true;
        this.options = options;
        this.listener = listener;
        // Runs after the fields are stored, so events the subclass routes into the inner listener
        // already reach the new listener.
        onBind(activity, options, listener);
        // With the default true, the caller's listener hears onVisibilityChanged(true) right after
        // onBind; this only forwards and sends no report. Subclasses return false to skip it.
        if (shouldExposeOnBind()) {
            getInnerListener().onVisibilityChanged(true);
        }
    }

    protected boolean shouldExposeOnBind() {
        return true;
    }

    protected abstract void onBind(@NonNull Activity activity, @Nullable AdOptions options,
                                   @Nullable AdListener listener);

    @Nullable
    public abstract View getAdView();

    protected abstract void onShow(Activity activity);

    @MainThread
    public final void show(Activity activity) {
        // Throws unless bindAd has run at least once on this instance.
        if (!bound) {
            throw new IllegalStateException("call bindAd(……) first");
        }
        onShow(activity);
    }

    @CallSuper
    public void onDestroy() {

    }

}
