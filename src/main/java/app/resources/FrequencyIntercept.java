/*
 * Blocks a dialog once its stored show count reaches the item's frequency. Example: frequency 3
 * blocks after three recorded shows. Because the count defaults to 0, a frequency of 0 blocks the
 * dialog from the start.
 */
package app.resources;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import game.sdk.core.debug.log.GameLogger;
import app.game.sdk.util.NumberUtils;

/**
 * Description: 是否超过最大弹出频率.
 */
public class FrequencyIntercept implements DialogIntercept {

  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    PopItemBean item = dialogInfo.getItem();
    String popupsId = item.getPopups_id();
    int frequency = item.getFrequency();
    int showCount = NumberUtils
        .getInt(DialogPrefKeys.showCountKey(popupsId), 0);
    if (showCount >= frequency) {
      GameLogger.info("IMagicDialogIntercept", "dialog showCount: " + showCount);
      return true;
    }
    return false;
  }
}
