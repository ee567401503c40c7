/*
 * Has the same two-button shape as the exchange confirmation, but with the part_guidance_confirm
 * message; it is built fully in the constructor and is ready to show.
 */
package app.common.partjob.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** 点击确认弹窗: asks to confirm the exchange of the doubled change; ok reports 1, cancel 0. */
public class GuidanceConfirmDialog extends CenterDialog {

    public GuidanceConfirmDialog(Context context) {
        super(context);
        build(context.getString(R.string.part_guidance_confirm), context.getString(R.string.part_ok), getContext().getString(R.string.part_cancel));
    }
}
