/*
 * Opens a URL page with a WebViewJavaScript bridge exposed as native, first copying any car_id
 * from the entity's expansion JSON into the bridge.
 */
package com.velneria.activity.car

import android.os.Bundle

import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.activity.WebViewJavaScript

class OrderDetailWebViewActivity : UrlWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val webViewJavaScript = WebViewJavaScript(this, webView)
        // For expansion {"car_id":"12"}, addExt receives car_id and 12; a missing key or an empty
        // value adds nothing.
        entity?.expansion?.let {
            val get = JsonTools.parseObject(it).get("car_id")
            val carId = get?.asString
            if (!StringUtils.isEmpty(carId)) {
                webViewJavaScript.addExt("car_id", carId)
            }
        }
        addJavascriptInterface(webViewJavaScript, "native")
    }

}
