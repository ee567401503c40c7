/*
 * Passes a dialog only while the current time, in epoch seconds, lies within its start and end
 * times, both inclusive. A start or end of 0 or less always blocks the dialog. Example: with start
 * 1000 and end 2000, the dialog passes at 1500.
 */
package app.resources;

import game.sdk.core.debug.log.GameLogger;

/**
 * Description：检测弹窗是否在有效期内.
 */
public class TimeRangeIntercept implements DialogIntercept {
  private static final String TAG = "IMagicDialogIntercept";

  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    long start = dialogInfo.getItem().getStart_time();
    long end = dialogInfo.getItem().getEnd_time();
    if (start > 0 && end > 0) {
      long time = System.currentTimeMillis() / 1000;
      if (start <= time && end >= time) {
        return false;
      }
      GameLogger.info(TAG, "dialog show overdue");
    }
    return true;
  }
}
