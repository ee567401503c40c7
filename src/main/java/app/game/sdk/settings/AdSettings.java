package app.game.sdk.settings;

import android.util.Size;

import d.c.a.o0.a_2;
import d.c.a.o0.c_2;

/**
 * The ad ids, app ids and weights that CmGameHelper.initSdk puts into the SDK's app config
 * (d.c.a.o0.a_2, kept by d.c.a.a_2.i). "Primary" is 优量汇, "secondary" and "fallback" are 穿山甲.
 * Each getter yields null or 0 while no config is kept.
 */
public class AdSettings {

    private static Size interactionAdSize;

    private static a_2 info() {
        return d.c.a.a_2.getAppInfo();
    }

    private static a_2.d_2 tt() {
        return info() != null ? info().getTtInfo() : null;
    }

    private static a_2.b_2 gdt() {
        return info() != null ? info().getGdtAdInfo() : null;
    }

    private static c_2 loading() {
        return info() != null ? info().getGameLoadingAdProbability() : null;
    }

    /** a_2.D(b_2), b_2.j */
    public static String getPrimaryFeedAdId() {
        return gdt() != null ? gdt().getGameListExpressFeedId() : null;
    }

    /** a_2.B */
    public static int getPrimaryFeedRatio() {
        return info() != null ? info().getGameListAdProbability() : 0;
    }

    /** a_2.J(d_2), d_2.w */
    public static String getFallbackFeedAdId() {
        return tt() != null ? tt().getGameListExpressFeedId() : null;
    }

    /** a_2.J(d_2), d_2.u */
    public static String getSecondaryFeedAdId() {
        return tt() != null ? tt().getFeedId() : null;
    }

    /** a_2.C(c_2), c_2.d */
    public static int getPrimaryPopupWeight() {
        return loading() != null ? loading().getGdtInteraction() : 0;
    }

    /** a_2.C(c_2), c_2.e */
    public static int getFallbackPopupWeight() {
        return loading() != null ? loading().getTtInteraction() : 0;
    }

    /** a_2.D(b_2), b_2.k */
    public static String getPrimaryPopupAdId() {
        return gdt() != null ? gdt().getGameLoadInterId() : null;
    }

    /** a_2.J(d_2), d_2.x */
    public static String getFallbackPopupAdId() {
        return tt() != null ? tt().getGameLoadExpressInteractionId() : null;
    }

    /** a_2.D(b_2), b_2.h */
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
