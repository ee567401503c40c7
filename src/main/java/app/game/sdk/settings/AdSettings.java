/*
 * A static, read-only view of the app config that CmGameSdk keeps, plus one setting of its own.
 * Every getter goes through info() afresh, so it reflects the config current at call time. The tt,
 * gdt and loading helpers guard against a missing config, so callers only have to handle null ids
 * and zero weights.
 */
package app.game.sdk.settings;

import android.util.Size;

import d.c.a.CmGameSdk;
import d.c.a.o0.CmGameAppInfo;
import d.c.a.o0.GameLoadingAdProbability;

/**
 * The ad ids, app ids and weights that CmGameHelper.initSdk puts into the SDK's app config
 * (CmGameAppInfo, kept by CmGameSdk.initCmGameSdk). "Primary" is 优量汇, "secondary" and "fallback" are 穿山甲.
 * Each getter yields null or 0 while no config is kept.
 */
public class AdSettings {

    /**
     * Kept in this class, not in the SDK config; being static, one size applies to every caller.
     */
    private static Size interactionAdSize;

    private static CmGameAppInfo info() {
        return CmGameSdk.getAppInfo();
    }

    private static CmGameAppInfo.TtInfo tt() {
        return info() != null ? info().getTtInfo() : null;
    }

    private static CmGameAppInfo.GdtAdInfo gdt() {
        return info() != null ? info().getGdtAdInfo() : null;
    }

    private static GameLoadingAdProbability loading() {
        return info() != null ? info().getGameLoadingAdProbability() : null;
    }

    public static String getPrimaryFeedAdId() {
        return gdt() != null ? gdt().getGameListExpressFeedId() : null;
    }

    public static int getPrimaryFeedRatio() {
        // Read from the app config itself rather than from the gdt block, so it can be non-zero
        // while getPrimaryFeedAdId is null.
        return info() != null ? info().getGameListAdProbability() : 0;
    }

    public static String getFallbackFeedAdId() {
        return tt() != null ? tt().getGameListExpressFeedId() : null;
    }

    public static String getSecondaryFeedAdId() {
        return tt() != null ? tt().getFeedId() : null;
    }

    public static int getPrimaryPopupWeight() {
        // Both popup weights come from the same GameLoadingAdProbability and are both 0 when it is
        // missing.
        return loading() != null ? loading().getGdtInteraction() : 0;
    }

    public static int getFallbackPopupWeight() {
        return loading() != null ? loading().getTtInteraction() : 0;
    }

    public static String getPrimaryPopupAdId() {
        return gdt() != null ? gdt().getGameLoadInterId() : null;
    }

    public static String getFallbackPopupAdId() {
        return tt() != null ? tt().getGameLoadExpressInteractionId() : null;
    }

    public static String getPrimaryAppId() {
        return gdt() != null ? gdt().getAppId() : null;
    }

    /** The interstitial's express size in dp; null (the loader's default) unless set. */
    public static Size getInteractionAdSize() {
        return interactionAdSize;
    }

    public static void setInteractionAdSize(Size size) {
        interactionAdSize = size;
    }
}
