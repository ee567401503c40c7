/*
 * Callbacks an ad raises: visibility, render, shown, click, close.
 */
package ad.callback;

public interface AdListener {

    void onVisibilityChanged(boolean visible);

    void onAdRendered();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

}
