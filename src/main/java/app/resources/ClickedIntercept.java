/*
 * Blocks an item marked isClicked once the flag stored under its clickedKey reads true. The flag
 * defaults to false, so an item with no stored flag passes.
 */
package app.resources;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import game.sdk.core.debug.log.GameLogger;
import app.game.sdk.util.NumberUtils;

/**
 * Description: 弹窗是否被点击过.
 */
public class ClickedIntercept implements DialogIntercept {
  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    PopItemBean item = dialogInfo.getItem();
    if (item.isClicked() && NumberUtils.getBoolean(DialogPrefKeys.clickedKey(item.getPopups_id()), false)) {
      GameLogger.info("IMagicDialogIntercept", "dialog clicked");
      return true;
    }
    return false;
  }
}
