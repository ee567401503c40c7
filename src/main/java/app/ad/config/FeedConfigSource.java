/*
 * Builds a one-entry config list for the game-list feed placement, choosing among three ad setups
 * from AdSettings values. getConfigs compares a cached bucket with the primary ratio and takes the
 * primary build only when the primary ad ID is also set. Otherwise it takes the secondary build
 * when that ID is set, and the fallback template build when it is not. The getters only wrap
 * AdSettings, so tests can override them.
 */
package app.ad.config;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.cmcm.cmgame.adnew.data.AdConfig;

import app.game.sdk.settings.AdSettings;
import app.game.sdk.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedConfigSource implements AdConfigSource {

  // 缓存随机产生的bucket值
  public static int randomBucket = -1;

  @Override
  public List<AdConfig> getConfigs() {
    List<AdConfig> configs = new ArrayList<>(1);
    int primaryLimit = getPrimaryLimit();
    int bucket = getRandomBucket();

    // Example: with a ratio of 30, bucket 12 picks the primary ad; bucket 45, or an empty primary
    // ID, goes to the else branch.
    if (!TextUtils.isEmpty(getPrimaryAdId()) && bucket < primaryLimit) {
      // 主广告ID非空且随机值小于primary比例时使用优量汇
      Collections.addAll(configs, buildPrimaryAd());
    } else {
      if (!TextUtils.isEmpty(getSecondaryAdId())) {
        // secondary广告ID非空时使用穿山甲信息流
        Collections.addAll(configs, buildSecondaryAd());
      } else {
        // 否则使用穿山甲模板信息流
        Collections.addAll(configs, buildFallbackAd());
      }
    }
    return configs;
  }

  public final AdConfig buildPrimaryAd() {
    return new AdConfig().
        setAdSource("优量汇").
        setAdType("模板信息流").
        setAdId(getPrimaryAdId()).
        setPageType("游戏列表信息流").
        setExposedActon(12);
  }

  public final AdConfig buildFallbackAd() {
    return new AdConfig().
        setAdSource("穿山甲").
        setAdType("模板信息流").
        setAdId(getFallbackAdId()).
        setPageType("游戏列表信息流").
        setExposedActon(12);
  }

  public final AdConfig buildSecondaryAd() {
    return new AdConfig().
        setAdSource("穿山甲").
        setAdType("信息流").
        setAdId(getSecondaryAdId()).
        setPageType("游戏列表信息流").
        setExposedActon(12);
  }

  @VisibleForTesting
  public String getPrimaryAdId() {
    return AdSettings.getPrimaryFeedAdId();
  }

  @VisibleForTesting
  public int getPrimaryLimit() {
    return AdSettings.getPrimaryFeedRatio();
  }

  @VisibleForTesting
  public String getFallbackAdId() {
    return AdSettings.getFallbackFeedAdId();
  }

  @VisibleForTesting
  public String getSecondaryAdId() {
    return AdSettings.getSecondaryFeedAdId();
  }

  // 获取缓存的随机值，首次调用时生成
  public int getRandomBucket() {
    // -1 means no value has been drawn yet. The field is static, so the first draw is kept for
    // every instance for the rest of the process, and the feed choice stays the same across calls.
    if (randomBucket == -1) {
      randomBucket = RandomUtils.nextInt(100);
    }
    return randomBucket;
  }
}
