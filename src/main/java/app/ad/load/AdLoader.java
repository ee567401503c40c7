/*
 * Turns the config list for one placement key into a chain of BaseAdLoader instances and starts it
 * at the head. load fetches the configs from AdConfigProvider. loadAds keeps only configs whose ad
 * source is registered in AdSourceRegistry and links one loader per kept config, in list order.
 * startLoading then calls load on the first loader. The activity, callback and options given to
 * the constructor are passed to every loader created.
 */
package app.ad.load;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.cmcm.cmgame.adnew.data.AdConfig;

import app.ad.config.AdConfigProvider;
import ad.callback.LoadCallback;
import ad.factory.AdLoaderRegistry;
import ad.loader.BaseAdLoader;
import ad.options.AdOptions;
import ad.provider.AdSourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 负责管理AdLoader的加载.
 */
public class AdLoader {

  public Activity activity;
  public String configKey;
  public BaseAdLoader headLoader;
  public LoadCallback listener;
  public AdOptions adOptions;

  public AdLoader(@NonNull String configKey, @NonNull Activity activity, @Nullable AdOptions adOptions,
                  @Nullable LoadCallback listener) {
    this.activity = activity;
    this.listener = listener;
    this.adOptions = adOptions;
    this.configKey = configKey;
  }

  @VisibleForTesting
  public BaseAdLoader createLoader(AdConfig config, AdSourceProvider sourceProvider) {
    return AdLoaderRegistry.createLoader(activity, config, sourceProvider, listener, adOptions);
  }

  @VisibleForTesting
  public AdSourceProvider findSource(String adSourceName) {
    return AdSourceRegistry.getInstance().getSource(adSourceName);
  }

  @VisibleForTesting
  public List<AdConfig> loadConfigs() {
    return AdConfigProvider.getInstance().getConfigs(configKey);
  }

  public final void loadAds(List<AdConfig> configs) {
    // A null, empty or fully unmatched list returns without touching headLoader, so any earlier
    // chain stays in place.
    if (configs == null || configs.isEmpty()) {
      return;
    }

    List<AdConfig> filteredConfigs = new ArrayList<>();
    List<AdSourceProvider> sourceProviders = new ArrayList<>();
    AdSourceProvider sourceProvider;
    // filteredConfigs and sourceProviders are filled together, so each index pairs a config with
    // its provider, and configs with no registered provider are dropped. Example: for [优量汇, 穿山甲]
    // with only 穿山甲 registered, only the second config is kept.
    for (AdConfig config : configs) {
      sourceProvider = findSource(config.getAdSource());
      if (sourceProvider != null) {
        filteredConfigs.add(config);
        sourceProviders.add(sourceProvider);
      }
    }

    final int size = filteredConfigs.size();
    if (size == 0) {
      return;
    }

    // The first kept config becomes headLoader, and each later loader is attached to the one
    // before it with setNextLoader, so only the head is started directly.
    BaseAdLoader currentLoader = createLoader(filteredConfigs.get(0), sourceProviders.get(0));
    headLoader = currentLoader;
    BaseAdLoader nextLoader;
    for (int index = 1; index < size; ++index) {
      nextLoader = createLoader(filteredConfigs.get(index), sourceProviders.get(index));
      currentLoader.setNextLoader(nextLoader);
      currentLoader = nextLoader;
    }
  }

  public final void startLoading() {
    if (headLoader != null) {
      headLoader.load();
    }
  }

  public void load() {
    loadAds(loadConfigs());
    startLoading();
  }
}
