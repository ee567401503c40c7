/*
 * Blocks dialogs for new_user_days days after first launch; a value of 0 or less turns the check
 * off. Example: 3 days is 259,200,000 ms, so a user who first launched two days ago is blocked.
 */
package app.resources;

import game.sdk.core.debug.log.GameLogger;
import app.game.sdk.util.TimeUtils;

import java.util.concurrent.TimeUnit;

/**
 * Description: 是否处于新用户保护期.
 */
public class NewUserIntercept implements DialogIntercept {

  @Override
  public boolean intercept(PooledDialogInfo dialogInfo) {
    long timeDiff = System.currentTimeMillis() - TimeUtils.getFirstLaunchTime();
    int newUserDays = dialogInfo.getItem().getNew_user_days();
    if (newUserDays > 0 && TimeUnit.DAYS.toMillis(newUserDays) > timeDiff) {
      GameLogger.info("IMagicDialogIntercept", "new user protect");
      return true;
    }
    return false;
  }

}
