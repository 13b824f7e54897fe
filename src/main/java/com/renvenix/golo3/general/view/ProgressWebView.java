/*
 * WebView subclass whose scroll callback is overridden with an empty body, so the base class's
 * onScrollChanged work is not run.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.webkit.WebView;

public class ProgressWebView extends WebView {

	public ProgressWebView(Context context) {
		super(context);
	}

	public void refresh(int verticalOffset) {
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	}

}
