/*
 * Decides which URLs the in-game WebView leaves to other apps and which it loads itself.
 * shouldOverrideUrlLoading passes each URL to handleUrl. Dial, SMS and mail links go out through
 * an ACTION_VIEW intent. The two payment URL forms are sent to the matching app only when it is
 * installed. Any other non-http scheme except file is handled in-app or sent to the system, and
 * http, https and file URLs stay in the WebView.
 */
package app.game.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldalia.MyApplication;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.common.SchemeHandler;
import app.pkg.manager.PackageHelper;

public class GameWebViewClient extends WebViewClient {

    public final boolean isExternalScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return scheme != null && !scheme.contains("http");
    }

    /**
     * The new-task flag is needed because the application context is not an Activity. Launch
     * failures propagate to the caller as RuntimeException.
     */
    public final void openExternalUrl(String url) throws RuntimeException {
        Context context = MyApplication.getInstance().getApplicationContext();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public final boolean handleUrl(String url) {
        // If the launch throws, the branch falls through to return false, so the WebView tries to
        // load the URL itself.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            try {
                Context context = MyApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
            try {
                Context context = MyApplication.getInstance().getBaseContext();
                boolean isInstall;
                if (url.startsWith("weixin://wap/pay?")) {
                    isInstall = PackageHelper.getInstance().isInstalled(context, "com.tencent.mm");
                } else {
                    // Either of two package names counts as installed for the second payment
                    // prefix.
                    isInstall = PackageHelper.getInstance().isInstalled(context, "com.alipay.android.app")
                            || PackageHelper.getInstance().isInstalled(context, "com.eg.android.AlipayGphone");
                }

                if (isInstall) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().getBaseContext().startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return true;
            }
        } else if (isExternalScheme(url)) {
            try {
                // file URLs return false so the WebView keeps loading local pages.
                if (url.startsWith("file://")) {
                    return false;
                } else if (url.startsWith("lezhuan://")) {
                    SchemeHandler.handle(url);
                } else {
                    this.openExternalUrl(url);
                }
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returning true stops the WebView from loading the URL, because handleUrl has already acted
     * on it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleUrl(url)) {
            return true;
        }
        return false;
    }

}
