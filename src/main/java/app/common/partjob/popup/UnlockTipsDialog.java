/*
 * A CenterDialog with a close button and a web view that shows a given page.
 */
package app.common.partjob.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.selvero.palace.almost.R;

import app.common.util.UiUtils;
import app.common.widget.dialog.CenterDialog;

/** The unlock rules page (grade_url) in a web view, with a close button. */
public class UnlockTipsDialog extends CenterDialog {

    public UnlockTipsDialog(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        // build returns the dialog's root layout; the web view is inserted at index 0, ahead of
        // the views build created, at a fixed 360 dp converted to pixels.
        ViewGroup root = build(null, getContext().getString(R.string.part_close), null);
        WebView webView = new WebView(getContext());
        root.addView(webView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(360f)));
        webView.loadUrl(url);
    }
}
