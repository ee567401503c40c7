/*
 * Placeholder loader that loads nothing and passes straight to the next loader. Logging, position
 * reports and error reports are all switched off.
 */
package ad.loader;

import android.app.Activity;

import com.cmcm.cmgame.adnew.data.AdConfig;

import ad.callback.LoadCallback;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

public class EmptyAdLoader extends BaseAdLoader {
    public EmptyAdLoader(Activity activity, AdConfig config, AdSourceProvider source,
                         LoadCallback callback, AdOptions options) {
        super(activity, config, source, callback, options);
    }

    @Override
    protected void doLoad() {
        loadNext();
    }

    @Override
    protected boolean shouldLog() {
        return false;
    }

    @Override
    protected void report(byte opType) {

    }

    @Override
    protected void logLoadFailure(String stage, int code, String reason) {

    }

    @Override
    protected String getLoaderName() {
        return "empty";
    }
}
