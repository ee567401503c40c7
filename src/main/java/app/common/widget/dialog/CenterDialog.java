/*
 * Wraps Dialog in a titleless, transparent window so only the content view shows, and makes it
 * non-cancelable at construction; setBackCancelable and setOutsideCancelable relax that. build
 * inflates a shared layout, fills in the text and wires each button through button. A button click
 * dismisses the dialog, then calls onButton, which subclasses may override and which forwards the
 * value to resultListener.
 */
package app.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selvero.palace.almost.R;

import app.common.base.ResultCallback;

/**
 * A centred dialog around a content view, without chrome of its own. Until the caller says
 * otherwise it is closed only by its own buttons. The simple dialogs of the app build their content
 * with {@link #build}: a text and one or two buttons, which dismiss it and report 1 (ok) or 0.
 */
public class CenterDialog extends Dialog {
    /**
     * Receives 1 for ok and 0 for cancel from onButton; when it is null, a tap only dismisses.
     */
    protected ResultCallback.Listener resultListener;

    public CenterDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is set, which is why this sits in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    public static CenterDialog create(Context context) {
        return new CenterDialog(context);
    }

    public void setContent(View view) {
        setContentView(view);
    }

    public void setContent(View view, ViewGroup.LayoutParams params) {
        setContentView(view, params);
    }

    public void setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setResultListener(ResultCallback.Listener listener) {
        resultListener = listener;
    }

    /** Sets the simple content; a null button text hides that button. Returns the content root. */
    protected ViewGroup build(CharSequence text, String ok, String cancel) {
        ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.dialog_part_common, null);
        ((TextView) root.findViewById(R.id.dialog_text)).setText(text);
        button(root.findViewById(R.id.dialog_ok), ok, 1);
        button(root.findViewById(R.id.dialog_cancel), cancel, 0);
        // Replaces any earlier content, so calling build twice keeps only the last text and
        // buttons.
        setContentView(root);
        return root;
    }

    private void button(View view, String text, final int value) {
        // GONE also removes the button from the layout, so it takes no space.
        if (text == null) {
            view.setVisibility(View.GONE);
            return;
        }
        ((TextView) view).setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the value is reported, so the dialog is already closing when
                // the listener runs.
                dismiss();
                onButton(value);
            }
        });
    }

    /** A button was tapped (after dismiss): reports the value to the result listener. */
    protected void onButton(int value) {
        if (resultListener != null) {
            resultListener.onResult(value);
        }
    }
}
