/*
 * Blocks a dialog while fewer seconds than the item's interval have passed since the last show
 * time stored for its popups id.
 */
package app.resources;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import game.sdk.core.debug.log.GameLogger;
import app.game.sdk.util.NumberUtils;

/**
 * Description: 是否处于弹窗间隔时间内.
 */
public class IntervalIntercept implements DialogIntercept {

  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    PopItemBean item = dialogInfo.getItem();
    String popupsId = item.getPopups_id();
    long currentTimeMillis = System.currentTimeMillis();
    long lastTime = NumberUtils.getLong(DialogPrefKeys.lastShowKey(popupsId), 0L);
    // Whole seconds, by integer division. Example: with interval 120, a show 90 s ago blocks and
    // one 130 s ago passes. A difference of 0 also passes.
    long timeDiff = (currentTimeMillis - lastTime) / 1000;
    long interval = item.getInterval();
    if (timeDiff > 0 && interval > timeDiff) {
      GameLogger.info("IMagicDialogIntercept", "dialog show interval");
      return true;
    }

    return false;
  }
}
