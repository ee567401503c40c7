/*
 * Runs an item's click action. Click type 1 opens on_click in the web view activity, and type 2
 * passes it to GameSdk.performAction, logging and swallowing any exception. Any other type, or a
 * null item, does nothing.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

import com.cmcm.cmgame.activity.CommonWebviewActivity;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

public class DialogActionHandler {

  public static void handle(Context context, PopItemBean item) {
    if (item == null) {
      return;
    }
    int clickType = item.getClick_type();
    String onClick = item.getOn_click();
    if (clickType == 1) {
      CommonWebviewActivity.start(context, onClick, 0);
    } else if (clickType == 2) {
      try {
        GameSdk.performAction(onClick);
      } catch (Exception e) {
        Log.e("DialogActionHandler", "performAction failed: " + onClick, e);
      }
    }
  }
}
