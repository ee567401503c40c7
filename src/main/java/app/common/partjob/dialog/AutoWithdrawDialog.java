/*
 * A CenterDialog with one OK button, whose message embeds a count.
 */
package app.common.partjob.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** 自动提现弹窗: tells of the automatic withdrawals; its one button reports 1. */
public class AutoWithdrawDialog extends CenterDialog {
    public AutoWithdrawDialog(Context context) {
        super(context);
    }

    public void showWithCount(int count) {
        // count is formatted into part_auto_withdraw; null as the second button text leaves only
        // the OK button.
        build(getContext().getString(R.string.part_auto_withdraw, count), getContext().getString(R.string.part_ok), null);
        show();
    }
}
