/*
 * No-op LoadCallback that ignores both the loaded list and the failure details.
 */
package ad.callback;

import ad.base.BaseAd;

import java.util.List;

public class EmptyLoadCallback implements LoadCallback {
    @Override
    public void onAdLoaded(List<BaseAd<?>> ads) {

    }

    @Override
    public void onLoadFailed(String stage, int code, String reason) {

    }
}
