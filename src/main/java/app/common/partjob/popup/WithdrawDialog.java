/*
 * A two-button CenterDialog showing coins and a tip, whose button result becomes a Listener call:
 * confirm for values above 0, cancel otherwise.
 */
package app.common.partjob.popup;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** 提现弹窗2: the coins held and a withdrawal tip; confirm or cancel goes to the listener. */
public class WithdrawDialog extends CenterDialog {
    private Listener listener;

    public WithdrawDialog(Context context) {
        super(context);
    }

    /** from is "withdrawal" when the page was opened by the newbie flow. */
    public void setData(String coinNum, String tips, String from) {
        // The coin count and the tip go into part_withdraw in that order; call setData before
        // show, since the content is built only here.
        build(getContext().getString(R.string.part_withdraw, coinNum, tips), getContext().getString(R.string.part_ok),
                getContext().getString(R.string.part_cancel));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onButton(int value) {
        if (listener == null) {
            return;
        }
        if (value > 0) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    /**
     * Empty default methods let a caller override just one callback.
     */
    public static class Listener {
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }
}
