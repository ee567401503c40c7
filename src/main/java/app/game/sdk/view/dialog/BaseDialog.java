/*
 * Template for titleless dialogs: subclasses supply getLayoutId and initView, and onCreate calls
 * them once, when the dialog is first shown.
 */
package app.game.sdk.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.app.Dialog;

/** A dialog without a title whose view is built on the first show(). */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(getLayoutId());
        // Runs after the content is set, so initView can look up views from getLayoutId's layout.
        initView();
    }
}
