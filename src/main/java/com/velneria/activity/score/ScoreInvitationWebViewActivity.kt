/*
 * Opens a URL-backed web page and exposes a WebViewJavaScript bridge to its scripts as
 * GoloAppPush, with share_type set to 1 before registration.
 */
package com.velneria.activity.score

import android.os.Bundle

import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.velneria.activity.WebViewJavaScript

/**
 * 邀请有礼h5页面
 */
class ScoreInvitationWebViewActivity : UrlWebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val script = WebViewJavaScript(this, webView)
        script.addExt("share_type", "1")
        addJavascriptInterface(script, "GoloAppPush")
    }
}
