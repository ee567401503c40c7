/*
 * A plain mutable configuration object. Its setters fill ids, a weight and nested per-network id
 * holders, and its getters return only part of that. Every field starts as null, false or 0 until
 * its setter runs. The nested TtInfo and GdtAdInfo are attached by reference, so later changes to
 * them show through this object.
 */
package d.c.a.o0;

/**
 * The SDK's app configuration, filled by CmGameHelper.initSdk and kept by CmGameSdk.initCmGameSdk.
 * app.game.sdk.settings.AdSettings reads the ad ids, app ids and weights from it.
 */
public class CmGameAppInfo {

    private String appId;
    private String appHost;
    private boolean f;
    private boolean g;
    private boolean h;
    private boolean i;
    /** Percentage of processes whose game-list feed uses 优量汇 (the primary source). */
    private int gameListAdProbability;
    private int e;
    /**
     * Null until setGameLoadingAdProbability is called; its getter returns whatever was last set.
     */
    private GameLoadingAdProbability gameLoadingAdProbability;
    private GdtAdInfo gdtAdInfo;
    private TtInfo ttInfo;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    /**
     * Stored as given with no range check, so a value outside 0 to 100 is kept unchanged.
     */
    public void setGameListAdProbability(int gameListAdProbability) {
        this.gameListAdProbability = gameListAdProbability;
    }

    public void setGameLoadingAdProbability(GameLoadingAdProbability gameLoadingAdProbability) {
        this.gameLoadingAdProbability = gameLoadingAdProbability;
    }

    /**
     * Keeps the caller's object itself, so ids set on it afterwards are still seen here.
     */
    public void setGdtAdInfo(GdtAdInfo gdtAdInfo) {
        this.gdtAdInfo = gdtAdInfo;
    }

    public void E(int e) {
        this.e = e;
    }

    public void F(boolean f) {
        this.f = f;
    }

    public void G(boolean g) {
        this.g = g;
    }

    public void H(boolean h) {
        this.h = h;
    }

    public void I(boolean i) {
        this.i = i;
    }

    public void setTtInfo(TtInfo ttInfo) {
        this.ttInfo = ttInfo;
    }

    /**
     * Null until setAppId has run. This is the outer app id, separate from GdtAdInfo's appId.
     */
    public String getAppId() {
        return appId;
    }

    public int getGameListAdProbability() {
        return gameListAdProbability;
    }

    /**
     * Returns the stored object, not a copy, so a caller that changes it changes this
     * configuration.
     */
    public GameLoadingAdProbability getGameLoadingAdProbability() {
        return gameLoadingAdProbability;
    }

    public GdtAdInfo getGdtAdInfo() {
        return gdtAdInfo;
    }

    /**
     * Null until setTtInfo has run, so callers must check before reading ids from it.
     */
    public TtInfo getTtInfo() {
        return ttInfo;
    }

    /** 穿山甲 (Pangle) ad ids. */
    public static class TtInfo {
        /**
         * Each id is null until its own setter runs. getFeedId and the two game-list and game-load
         * getters return null if they are read first.
         */
        private String expressInteractionId;
        private String gameListExpressFeedId;
        private String v;
        private String gameLoadExpressInteractionId;
        private String s;
        private String feedId;
        private String y;

        public void s(String s) {
            this.s = s;
        }

        public void setExpressInteractionId(String expressInteractionId) {
            this.expressInteractionId = expressInteractionId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public void v(String v) {
            this.v = v;
        }

        public void setGameListExpressFeedId(String gameListExpressFeedId) {
            this.gameListExpressFeedId = gameListExpressFeedId;
        }

        public void setGameLoadExpressInteractionId(String gameLoadExpressInteractionId) {
            this.gameLoadExpressInteractionId = gameLoadExpressInteractionId;
        }

        public void y(String y) {
            this.y = y;
        }

        public String getGameListExpressFeedId() {
            return gameListExpressFeedId;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getGameLoadExpressInteractionId() {
            return gameLoadExpressInteractionId;
        }
    }

    /** 优量汇 (GDT) app id and ad ids. */
    public static class GdtAdInfo {
        /**
         * Set separately from the outer class's appId; a value set on one does not fill the other.
         */
        private String appId;
        private String gameListExpressFeedId;
        private String gameLoadInterId;
        private String i;
        private String l;
        private String m;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void i(String i) {
            this.i = i;
        }

        public void setGameListExpressFeedId(String gameListExpressFeedId) {
            this.gameListExpressFeedId = gameListExpressFeedId;
        }

        public void setGameLoadInterId(String gameLoadInterId) {
            this.gameLoadInterId = gameLoadInterId;
        }

        public void l(String l) {
            this.l = l;
        }

        public void m(String m) {
            this.m = m;
        }

        public String getAppId() {
            return appId;
        }

        /**
         * Null until setGameListExpressFeedId has run on this holder.
         */
        public String getGameListExpressFeedId() {
            return gameListExpressFeedId;
        }

        public String getGameLoadInterId() {
            return gameLoadInterId;
        }
    }
}
