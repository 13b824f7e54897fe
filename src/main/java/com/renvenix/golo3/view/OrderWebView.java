/*
 * WebView preset for showing a page in a single column at a default font size of 14. It installs a
 * chrome client and a view client that keep the platform behaviour, except that link navigation
 * inside the page is cancelled.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OrderWebView extends WebView {

    public OrderWebView(Context context) {
        this(context, null);
    }

    public OrderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSetting = getSettings();
        // SINGLE_COLUMN lays content out in one column as wide as the view.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDefaultFontSize(14);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClientUser());
    }

    static class WebViewClientUser extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Returning true tells the WebView the URL was handled, so taps on links inside the page
         * do not navigate; loadUrl calls from code still load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
}
