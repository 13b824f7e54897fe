/*
 * Registers a WebViewJavaScript bridge on the webView under the name GoloAppPush once the base
 * activity has been created.
 */
package com.velneria.activity.car

import android.os.Bundle

import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.velneria.activity.WebViewJavaScript

/**
 * 原生 和 js 交互
 */
open class MalfunctionWebViewActivity : UrlWebViewActivity() {
    /**
     * Set only in onCreate; protected so that subclasses can use the bridge.
     */
    protected var webViewJavaScript: WebViewJavaScript? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewJavaScript = WebViewJavaScript(this, webView)
        addJavascriptInterface(webViewJavaScript!!, "GoloAppPush",
            "Yuanzheng")
    }

}
