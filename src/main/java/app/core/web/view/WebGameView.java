/*
 * Contract the game screen implements; GameWebChromeClient calls it with titles and progress.
 */
package app.core.web.view;

/**
 * What the game page's WebView clients report back to the screen.
 */
public interface WebGameView {
    void startLoading();

    void stopLoading();

    void setWebTitle(String title);

    void loadUrl(String url);
}
