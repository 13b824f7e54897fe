/*
 * Web-view screen for the authorization page. It titles the view from pre_authorization, registers
 * a WebViewJavaScript bridge under two script names and then loads official_url, so the bridge is
 * already registered when the page loads.
 */
package com.velneria.activity.authorize;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseWithWebViewActivity;
import com.velneria.activity.WebViewJavaScript;

public class AuthorizeWebViewActivity extends BaseWithWebViewActivity {

    private String official_url = "https://h5.example/?action=refuel.auth";
    private final String test_url = "http://test.example:8008/h5/?action=refuel.auth";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWebView(getString(R.string.pre_authorization));
        addJavascriptInterface(new WebViewJavaScript(AuthorizeWebViewActivity.this, getWebView()), "GoloAppRefuel", "GoloAppHistory");
        loadUrl(official_url);
    }

}
