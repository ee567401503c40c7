/*
 * Registers an ad source under the type name getSourceType returns.
 */
package app.game.sdk.ad.platform.fallback;

import android.content.Context;

import ad.provider.AdSourceProvider;
import sdk.game.core.config.SourceConfig;

/** The always-registered 穿山甲 (Pangle) source; the Pangle SDK needs no setup from it. */
public class FallbackAdSource extends AdSourceProvider {

    @Override
    public String getSourceType() {
        return "穿山甲";
    }

    /**
     * The SourceConfig passed in is not read.
     */
    @Override
    public void initConfig(Context context, SourceConfig source) {
    }
}
