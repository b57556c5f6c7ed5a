/*
 * Sets up a WebView for JavaScript, DOM storage and wide-viewport pages, keeps clicked links
 * inside it, and loads URLs until destroy releases it.
 */
package com.lf.tempcore.tempModule.tempWebComponment;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 帮助类：页面内的链接都在当前 WebView 中打开
 */
public class TempWebHelper {
    private WebView mWebView;

    /**
     * @param activity WebView 所在的界面
     */
    public TempWebHelper(WebView webView, Activity activity) {
        mWebView = webView;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation in this view rather
                // than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void loadWeb(String url) {
        // Valid only before destroy, which sets the field to null.
        mWebView.loadUrl(url);
    }

    /**
     * destroy 之后返回 null
     */
    public WebView getWeb() {
        return mWebView;
    }

    public void destroy() {
        if (mWebView != null) {
            // The view is detached from its parent before it is destroyed. The field is then null,
            // so later destroy calls do nothing.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }
}
