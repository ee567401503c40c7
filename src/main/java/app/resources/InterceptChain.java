package app.resources;

import app.resources.ClickedIntercept;
import app.resources.DialogIntercept;
import app.resources.FrequencyIntercept;
import app.resources.IntervalIntercept;
import app.resources.NewUserIntercept;
import app.resources.PicUrlIntercept;
import app.resources.TimeRangeIntercept;
import app.resources.PooledDialogInfo;

import java.util.ArrayDeque;

public class InterceptChain {

  public static ArrayDeque<DialogIntercept> intercepts = new ArrayDeque<>(12);

  static {
    intercepts.add(new PicUrlIntercept());
    intercepts.add(new NewUserIntercept());
    intercepts.add(new ClickedIntercept());
    intercepts.add(new FrequencyIntercept());
    intercepts.add(new IntervalIntercept());
    intercepts.add(new TimeRangeIntercept());
  }

  /**
   * True means the dialog must not show. An empty chain lets everything through.
   */
  public static boolean shouldIntercept(PooledDialogInfo dialogInfo) {
    for (DialogIntercept intercept : intercepts) {
      if (intercept.intercept(dialogInfo)) {
        return true;
      }
    }
    return false;
  }
}
