/*
 * Loads a web page in the inherited web view screen and, when a location is requested, waits for a
 * GPS fix, then reloads the entity's URL with longitude and latitude appended; if no fix arrives,
 * it shows a failure toast and closes.
 */
package com.velneria.activity.car

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.velneria.activity.WebViewJavaScript

class BuyWebViewActivity : UrlWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mJavaScript = WebViewJavaScript(this, webView)
        // Tags the bridge with share_type 0 before exposing it to page scripts as native.
        mJavaScript.setExtraInfoHead("share_type", "0")
        addJavascriptInterface(mJavaScript, "native")
    }

    override fun handLocation() {
        TrackClient.addLocationListener(object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(gpsInfo: GpsInfo?) {
                GoloProgressDialog.dismissProgressDialog()
                if (gpsInfo != null) {
                    // Example: with URL U and a fix at 113.9, 22.5 this loads
                    // U?lon=113.9&lat=22.5.
                    val str = entity?.url +
                            "?lon=" + gpsInfo.longitude.toString() + "&lat=" + gpsInfo.latitude.toString()
                    loadUrl(str, null)
                } else {
                    showToast(R.string.pre_get_location_fail)
                    finish()
                }
            }
        })
        // The dialog opens after the listener is registered, and the callback dismisses it on both
        // success and failure.
        GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, null)
        TrackClient.StartTrack(true)
    }
}
