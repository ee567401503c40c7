package d.c.a.o0;

/** Weights of the ads shown while a game loads (优量汇 interstitial, 穿山甲 interstitial, 穿山甲 feed). */
public class c_2 {

    private int gdtInteraction;
    private int ttInteraction;
    private int ttNative;

    public void d(int gdtInteraction) {
        this.gdtInteraction = gdtInteraction;
    }

    public void e(int ttInteraction) {
        this.ttInteraction = ttInteraction;
    }

    public void f(int ttNative) {
        this.ttNative = ttNative;
    }

    public int getGdtInteraction() {
        return gdtInteraction;
    }

    public int getTtInteraction() {
        return ttInteraction;
    }
}
