/*
 * Shows a popup item as an image with a close button. Tapping the image runs the item's click
 * action, closes the dialog and reports the click to MagicDialogManager by popups id.
 */
package app.resources;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import app.game.sdk.view.dialog.BaseDialog;
import app.game.sdk.view.image.ImageLoader;

public class MagicDialog extends BaseDialog implements View.OnClickListener {
  public PopItemBean item;

  public MagicDialog(Activity context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.cmgame_sdk_magic_dialog_activity;
  }

  @Override
  public void initView() {
    // item is dereferenced here, so the dialog should be opened through showItem, which assigns
    // item before calling show().
    String url = item.getPicture_url();
    findViewById(IdRes.cmgame_sdk_dialog_close).setOnClickListener(this);
    ImageView contentView = findViewById(IdRes.cmgame_sdk_dialog_image);
    ImageLoader.load(getContext(), url, contentView);
    contentView.setOnClickListener(this);
  }

  public void showItem(PopItemBean item) {
    if (item == null) {
      return;
    }
    this.item = item;
    super.show();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == IdRes.cmgame_sdk_dialog_close) {
      dismiss();
    } else if (id == IdRes.cmgame_sdk_dialog_image) {
      DialogActionHandler.handle(getContext(), item);
      dismiss();
      MagicDialogManager.getInstance().onDialogClicked(item.getPopups_id());
    }
  }
}
