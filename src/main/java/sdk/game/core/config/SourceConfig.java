/*
 * Immutable holder of one ad source's app id, fixed at construction.
 */
package sdk.game.core.config;

/** The configuration an ad platform's source is set up with. */
public class SourceConfig {

    private final String appId;

    public SourceConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
