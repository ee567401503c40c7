/*
 * Blocks a dialog when the info or its item is null, without logging. It also blocks when the item
 * has no picture URL.
 */
package app.resources;

import android.text.TextUtils;

import game.sdk.core.debug.log.GameLogger;

/**
 * Description: 图片链接是否存在.
 */
public class PicUrlIntercept implements DialogIntercept {

  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    if (dialogInfo == null || dialogInfo.getItem() == null) {
      return true;
    }
    if (TextUtils.isEmpty(dialogInfo.getItem().getPicture_url())) {
      GameLogger.info("IMagicDialogIntercept", "picUrl null");
      return true;
    }
    return false;
  }
}
