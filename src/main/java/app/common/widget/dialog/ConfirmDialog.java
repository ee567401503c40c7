/*
 * Specialises CenterDialog to a message with an OK button only; setTips passes null for cancel, so
 * that button is hidden and the one tap reports 1.
 */
package app.common.widget.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

/** A message with one OK button. */
public class ConfirmDialog extends CenterDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public void setTips(String tips) {
        build(tips, getContext().getString(R.string.part_ok), null);
    }
}
