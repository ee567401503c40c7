/*
 * A do-nothing source provider whose type is "empty" and whose initConfig ignores both the context
 * and the config.
 */
package ad.provider;

import android.content.Context;

import sdk.game.core.config.SourceConfig;

public class EmptyAdSourceProvider extends AdSourceProvider {

    @Override
    public String getSourceType() {
        return "empty";
    }

    @Override
    public void initConfig(Context context, SourceConfig source) {

    }
}
