/*
 * No-op AdListener: each callback does nothing, so subclasses can override only the events they
 * need.
 */
package ad.callback;

public class EmptyAdListener implements AdListener {
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onAdRendered() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
