/*
 * A two-button CenterDialog whose message embeds a count.
 */
package app.common.partjob.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** 双倍零钱引导弹窗: offers to double the change; ok reports 1, cancel 0. */
public class DoubleGuidanceDialog extends CenterDialog {
    public DoubleGuidanceDialog(Context context) {
        super(context);
    }

    public void showWithCount(int count) {
        // count goes into part_double_guidance, the go and cancel labels fill the two buttons, and
        // the dialog shows as soon as it is built.
        build(getContext().getString(R.string.part_double_guidance, count), getContext().getString(R.string.part_go), getContext().getString(R.string.part_cancel));
        show();
    }
}
