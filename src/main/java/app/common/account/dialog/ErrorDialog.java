/*
 * A ConfirmDialog whose tips text is drawn red, done by overriding setTips.
 */
package app.common.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.selvero.palace.almost.R;

import app.common.widget.dialog.ConfirmDialog;

/** An error message (in red) with one OK button. */
public class ErrorDialog extends ConfirmDialog {

    public ErrorDialog(Context context) {
        super(context);
    }

    public static ErrorDialog create(Context context) {
        return new ErrorDialog(context);
    }

    @Override
    public void setTips(String tips) {
        // The parent sets the text first; the color change relies on ConfirmDialog's layout
        // holding the dialog_text view.
        super.setTips(tips);
        ((TextView) findViewById(R.id.dialog_text)).setTextColor(Color.RED);
    }
}
