/*
 * Builds the interstitial configs for the game-loading placement: a primary entry when its ad ID
 * is set, plus a fallback entry that is always added. The primary priority is its configured
 * weight. The fallback priority is a random draw bounded by the sum of both weights. The list is
 * then sorted by AdConfig's own ordering, which fixes the order in which AdLoader chains the
 * entries.
 */
package app.ad.config;

import android.text.TextUtils;

import com.cmcm.cmgame.adnew.data.AdConfig;

import app.game.sdk.settings.AdSettings;
import app.game.sdk.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 管理插屏广告配置.
 */
public class PopupConfigSource implements AdConfigSource {

  @Override
  public List<AdConfig> getConfigs() {
    List<AdConfig> configs = new ArrayList<>();
    int primaryPriority = AdSettings.getPrimaryPopupWeight();
    int fallbackPriority = RandomUtils.nextInt(primaryPriority + AdSettings.getFallbackPopupWeight());

    String primaryAdId = AdSettings.getPrimaryPopupAdId();
    if (!TextUtils.isEmpty(primaryAdId)) {
      configs.add(new AdConfig()
          .setAdSource("优量汇")
          .setAdType("模板插屏")
          .setAdId(primaryAdId)
          .setExposedActon(11)
          .setPageType("游戏加载模板插屏")
          .setPriority(primaryPriority));
    }

    AdConfig fallbackAd = new AdConfig()
        .setAdSource("穿山甲")
        .setAdType("模板插屏")
        .setAdId(AdSettings.getFallbackPopupAdId())
        .setExposedActon(11)
        .setPageType("游戏加载模板插屏")
        .setPriority(fallbackPriority);
    configs.add(fallbackAd);

    Collections.sort(configs);
    return configs;
  }
}
