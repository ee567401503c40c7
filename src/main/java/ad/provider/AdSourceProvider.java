/*
 * Base for ad platform sources, which report a type string and initialize from a SourceConfig.
 */
package ad.provider;

import android.content.Context;

import sdk.game.core.config.SourceConfig;

public abstract class AdSourceProvider {


    /**
     * 广告平台类型
     */
    public abstract String getSourceType();

    public abstract void initConfig(Context context, SourceConfig source);


}
