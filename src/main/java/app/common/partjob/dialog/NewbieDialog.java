/*
 * A one-button CenterDialog built entirely in the constructor from the part_newbie text; callers
 * just show it.
 */
package app.common.partjob.dialog;

import android.content.Context;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.CenterDialog;

/** The newbie reward notice shown once after an exchange; one OK button. */
public class NewbieDialog extends CenterDialog {

    public NewbieDialog(Context context) {
        super(context);
        build(context.getString(R.string.part_newbie), context.getString(R.string.part_ok), null);
    }
}
