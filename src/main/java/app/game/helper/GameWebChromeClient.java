/*
 * Forwards the game WebView's title changes to setWebTitle, and turns progress into startLoading
 * below 100 and stopLoading at 100.
 */
package app.game.helper;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.core.web.view.WebGameView;

/**
 * Passes the page's title and loading progress to the game screen.
 */
public class GameWebChromeClient extends WebChromeClient {
    public final WebGameView view;

    public GameWebChromeClient(WebGameView view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        view.setWebTitle(title);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // startLoading is called again on every step below 100, so the view must accept repeated
        // calls.
        if (progress < 100) {
            view.startLoading();
        } else {
            view.stopLoading();
        }
    }
}
