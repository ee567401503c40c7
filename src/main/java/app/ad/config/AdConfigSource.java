package app.ad.config;

import com.cmcm.cmgame.adnew.data.AdConfig;

import java.util.List;

/**
 * Description: 广告配置来源处理.
 */
public interface AdConfigSource {

  /**
   * Description: 获取广告配置.
   */
  List<AdConfig> getConfigs();
}
