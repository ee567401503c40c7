/*
 * Holds the ad source providers that AdLoader looks up by source name, in one lazily created
 * shared instance. The constructor always registers the 穿山甲 and empty providers, then tries to add
 * 优量汇 by loading its class reflectively.
 */
package app.ad.load;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.resources.GameSdk;
import app.game.sdk.ad.platform.fallback.FallbackAdSource;
import ad.provider.AdSourceProvider;
import ad.provider.EmptyAdSourceProvider;
import app.game.sdk.settings.AdSettings;
import game.sdk.core.util.ConfigUtils;
import sdk.game.core.config.SourceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 注册广告源能力.
 */
public class AdSourceRegistry {

  public static volatile AdSourceRegistry instance;

  public Map<String, AdSourceProvider> sources = new HashMap<>();

  public AdSourceRegistry() {
    registerDefaults();
  }

  public static AdSourceRegistry getInstance() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // instance, and the second check inside the lock stops two threads from each building one.
    if (instance == null) {
      synchronized (AdSourceRegistry.class) {
        if (instance == null) {
          instance = new AdSourceRegistry();
        }
      }
    }
    return instance;
  }

  @Nullable
  public AdSourceProvider getSource(String adSourceName) {
    return sources.get(adSourceName);
  }


  public final void loadGdtSource() {
    if (TextUtils.isEmpty(AdSettings.getPrimaryAppId())) {
      return;
    }
    AdSourceProvider sourceProvider;
    // The provider is stored only after initConfig returns. A missing class or any exception
    // leaves 优量汇 unregistered, so AdLoader drops its configs.
    try {
      sourceProvider = (AdSourceProvider) Class.forName("com.cmgame.gdtfit.source.GdtSource").newInstance();
      sourceProvider.initConfig(GameSdk.getAppContext(), new SourceConfig(ConfigUtils.getAppId()));
      sources.put("优量汇", sourceProvider);
    } catch (Exception e) {
      // ignore
    }
  }

  public final void registerDefaults() {
    sources.put("穿山甲", new FallbackAdSource());
    sources.put("empty", new EmptyAdSourceProvider());
    loadGdtSource();
  }

}
