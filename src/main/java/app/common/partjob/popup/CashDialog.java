/*
 * A two-button CenterDialog that turns its button result into a Listener call: confirm for values
 * above 0, cancel otherwise, including 0.
 */
package app.common.partjob.popup;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** Shown when every task is done: invites to cash out; confirm or cancel goes to the listener. */
public class CashDialog extends CenterDialog {
    private Listener listener;

    public CashDialog(Context context) {
        super(context);
        build(context.getString(R.string.part_cash), context.getString(R.string.part_go), context.getString(R.string.part_cancel));
    }

    /** Where the page was opened from; the dialog reads the same for every source. */
    public void setSource(String source) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onButton(int value) {
        // With no listener set, the button result is dropped.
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
     * A class with empty methods rather than an interface, so a caller overrides only the callback
     * it needs.
     */
    public static class Listener {
        public void onConfirm() {
        }

        public void onCancel() {
        }
    }
}
