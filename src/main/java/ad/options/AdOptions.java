/*
 * Per-request ad settings read by loaders and ads; instances come only from the Builder, since the
 * constructor is private.
 */
package ad.options;

import android.support.annotation.IntRange;
import android.view.ViewGroup;

public class AdOptions {

    private ViewGroup adContainer;
    /**
     * Defaults to 1; loaders read it through getLoadAdCount.
     */
    private int loadAdCount = 1;
    private String pageType;
    private String sourceType;
    private int timeout;


    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public String getPageType() {
        return pageType;
    }


    public String getSourceType() {
        return sourceType;
    }

    public int getLoadAdCount() {
        return loadAdCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Each builder holds one instance. build returns it without copying, so setters called
         * after build change the options already built.
         */
        private final AdOptions options;

        private Builder() {
            options = new AdOptions();
        }

        public Builder setLoadAdCount(@IntRange(from = 1) int loadAdCount) {
            // Checked at runtime too, since @IntRange is only a lint check.
            if (loadAdCount <= 0) {
                throw new IllegalArgumentException("loadAdCount must > 0");
            }
            options.loadAdCount = loadAdCount;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            options.adContainer = adContainer;
            return this;
        }

        public Builder setPageType(String pageType) {
            options.pageType = pageType;
            return this;
        }

        public AdOptions build() {
            return options;
        }

        public Builder setTimeout(int timeout) {
            // No range check is applied; the default is 0.
            options.timeout = timeout;
            return this;
        }
    }

    private AdOptions() {
    }


}
