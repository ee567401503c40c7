/*
 * Runs the rules in insertion order and stops at the first one that intercepts, so a dialog shows
 * only if every rule passes.
 */
package app.resources;

import java.util.ArrayDeque;

public class InterceptChain {

  public static ArrayDeque<DialogIntercept> intercepts = new ArrayDeque<>(12);

  static {
    // Keep this rule first: it alone checks for a null info or item, and the later rules
    // dereference the item directly.
    intercepts.add(new PicUrlIntercept());
    intercepts.add(new NewUserIntercept());
    intercepts.add(new ClickedIntercept());
    intercepts.add(new FrequencyIntercept());
    intercepts.add(new IntervalIntercept());
    intercepts.add(new TimeRangeIntercept());
  }

  public static boolean shouldIntercept(PooledDialogInfo dialogInfo) {
    for (DialogIntercept intercept : intercepts) {
      if (intercept.intercept(dialogInfo)) {
        return true;
      }
    }
    return false;
  }
}
