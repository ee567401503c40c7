/*
 * A Tencent X5 WebView that configures its settings when it is built from a layout.
 */
package com.taldalia.webview.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView with the settings an H5 game needs.
 */
public class WebViewX5 extends WebView {

    public WebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lets the page's viewport meta tag set the width,
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets audio and video start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
