/*
 * Shows a fixed valuation page in a web view without a title bar, and exposes a WebViewJavaScript
 * bridge to the page under the name "GoloAppPush".
 */
package com.velneria.activity.car

import android.os.Bundle
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.velneria.activity.WebViewJavaScript

class EvaluationWebViewActivity : UrlWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, once the inherited webView can be passed to the bridge.
        addJavascriptInterface(WebViewJavaScript(this, webView), "GoloAppPush")
    }

    override fun initCheck(): Boolean {
        entity = WebViewEntity.create("https://h5.vehicle-service.example/?action=car_info.valuation").apply { withTitleBar = false }
        return true
    }
}
