package com.dalvoto.manage.util;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Prepares a screen's web view for app pages (JavaScript and DOM storage on, pages fitted to the
 * width) and releases it when the screen closes.
 */
public class WebViewUtil {

    private WebView webView;

    public WebViewUtil(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** Stops loading, takes the view out of its parent and destroys it. */
    public void onDestroy() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
