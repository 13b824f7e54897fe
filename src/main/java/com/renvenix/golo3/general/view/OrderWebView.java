/*
 * Configures a WebView for order content. Each constructor path runs initWebView once, which sets
 * a single-column layout and a 14 default font size. It then installs a chrome client that only
 * forwards progress, and a client that stops in-view navigation.
 */
package com.renvenix.golo3.general.view;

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

		WebSettings setting = getSettings();

		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.setDefaultFontSize(14);

		setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});

		// Installed after the settings, so every link the page triggers goes through
		// WebViewClientUser.
		setWebViewClient(new WebViewClientUser());

	}

	static class WebViewClientUser extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells WebView the URL was handled, so tapped links never load inside
			// this view.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
	}

}
