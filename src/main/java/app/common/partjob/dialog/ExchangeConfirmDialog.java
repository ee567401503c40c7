/*
 * A two-button CenterDialog built in its constructor, so callers only need to show it.
 */
package app.common.partjob.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** Confirms exchanging the balance; ok reports 1, cancel 0. */
public class ExchangeConfirmDialog extends CenterDialog {

    public ExchangeConfirmDialog(Context context) {
        super(context);
        // build runs after super, so the dialog already has its context.
        build(context.getString(R.string.part_exchange_confirm), context.getString(R.string.part_ok), getContext().getString(R.string.part_cancel));
    }
}
