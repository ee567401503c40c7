/*
 * Load result: a list of ready ads, or a failure stage, code and reason.
 */
package ad.callback;

import ad.base.BaseAd;

import java.util.List;

public interface LoadCallback {

    void onAdLoaded(List<BaseAd<?>> ads);

    void onLoadFailed(String stage, int code, String reason);

}
