/*
 * Plain bean of three int weights for the ads shown while a game loads. Values are stored exactly
 * as given, with no range check and no normalisation, so callers decide what the numbers mean.
 */
package d.c.a.o0;

/** Weights of the ads shown while a game loads (优量汇 interstitial, 穿山甲 interstitial, 穿山甲 feed). */
public class GameLoadingAdProbability {

    private int gdtInteraction;
    private int ttInteraction;
    private int ttNative;

    public void setGdtInteraction(int gdtInteraction) {
        this.gdtInteraction = gdtInteraction;
    }

    public void setTtInteraction(int ttInteraction) {
        this.ttInteraction = ttInteraction;
    }

    public void setTtNative(int ttNative) {
        this.ttNative = ttNative;
    }

    public int getGdtInteraction() {
        return gdtInteraction;
    }

    public int getTtInteraction() {
        return ttInteraction;
    }
}
