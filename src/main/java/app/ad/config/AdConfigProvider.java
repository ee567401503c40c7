/*
 * Maps a placement key to the AdConfigSource that builds its ad configs, and AdLoader reads it
 * through getInstance().getConfigs(key). Each key registered here matches the page type its source
 * writes into the configs it builds.
 */
package app.ad.config;

import android.support.annotation.VisibleForTesting;

import com.cmcm.cmgame.adnew.data.AdConfig;

import app.game.sdk.util.Singleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigProvider {

  public static final Singleton<AdConfigProvider> SINGLETON = new Singleton<AdConfigProvider>() {
    @Override
    public AdConfigProvider create() {
      return new AdConfigProvider();
    }
  };

  public Map<String, AdConfigSource> sources;

  public static AdConfigProvider getInstance() {
    return SINGLETON.get();
  }

  /**
   * Returns null, not an empty list, when no source is registered for the key; AdLoader.loadAds
   * treats null as nothing to load.
   */
  public List<AdConfig> getConfigs(String key) {
    AdConfigSource source = getSource(key);
    if (source == null) {
      return null;
    }
    return source.getConfigs();
  }

  @VisibleForTesting
  public AdConfigSource getSource(String key) {
    return sources.get(key);
  }

  private AdConfigProvider() {
    sources = new HashMap<>();
    sources.put("游戏加载模板插屏", new PopupConfigSource());
    sources.put("游戏列表信息流", new FeedConfigSource());
  }
}
