/*
 * Shows the data-plan page for one vehicle in a BaseWebView built in code. The vehicle comes from
 * the launching URI's serial_no query parameter, or else from VehicleUtils.checkTransCarCord. If
 * neither yields a vehicle, a toast is shown and the screen closes before any view is built. The
 * page URL is resolved through ConfigUrlHandler from the vehicle's serial number, and a carAppFlow
 * action from page script reloads it.
 */
package com.velneria.activity.car

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.TextView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.BaseWebView
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.utils.ConfigUrlHandler
import com.google.gson.JsonObject
import com.velneria.activity.WebViewJavaScript
import com.velneria.utils.VehicleUtils
import java.io.Serializable

class CardFlowWebViewActivity : BaseActivity() {

    private var baseWebView: BaseWebView? = null
    private var vehicle: Vehicle? = null
    /**
     * Set by loadIndexUrl and cleared by the first onPageFinished after it, so each reload clears
     * history once.
     */
    private var isIndexLoad = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri != null) {
            val serialNo = uri.getQueryParameter("serial_no")
            serialNo?.let {
                vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(it)
            }
        }
        // Reached both when the URI has no serial_no and when looking it up yields null.
        if (vehicle == null) {
            vehicle = VehicleUtils.checkTransCarCord(this)
        }
        if (vehicle == null) {
            showToast("当前没有绑定设备")
            finish()
            // The return keeps the rest of onCreate from running without a vehicle.
            return
        }
        baseWebView = BaseWebView(this).apply {
            mWebViewCallBack = object : BaseWebView.WebViewCallBack {
                override fun receiveTitle(title: String) {
                    (middleView as TextView).text = title
                }

                // Every link navigation is decided by the web view's own overrideUrl.
                override fun overrideHttpUrl(uri: Uri): Boolean {
                    return baseWebView?.overrideUrl(uri)!!
                }

                // Full-screen custom views and load errors are left unhandled.
                override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                }

                override fun onHideCustomView() {
                }

                override fun onPageFinished(url: String) {
                    // Only the first finished page after an index load clears history; later
                    // navigations keep theirs.
                    if (isIndexLoad) {
                        isIndexLoad = false
                        clearHistory()
                    }
                }

                override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
                }
            }
            val mWebViewJavaScript = WebViewJavaScript(this@CardFlowWebViewActivity, webView)
            mWebViewJavaScript.mSendMsgCall = object : WebViewJavaScript.JsBackCall {
                override fun onCallBack(method: String, param: Any?) {
                    // param must be a JsonObject, or the cast throws; other actions are ignored.
                    val jsonObject = param as JsonObject
                    if ("carAppFlow" == jsonObject.get("action")?.asString) {
                        loadIndexUrl()
                    }
                }
            }
            addJavascriptInterface(mWebViewJavaScript, "native")
        }
        initView(R.drawable.close1, "", baseWebView?.webView)
        loadIndexUrl()
    }

    private fun loadIndexUrl() {
        // The flag is raised before the asynchronous lookup, so it stays set even when the
        // callback gets an empty URL and loads nothing.
        isIndexLoad = true
        ConfigUrlHandler.handlerAction(context, "sim_card.flow_info", "serial_no=" + vehicle?.serial_no, object : ConfigUrlHandler.UrlCallBack {
            override fun handUrl(url: String?) {
                if (!StringUtils.isEmpty(url)) {
                    baseWebView?.loadUrl(url)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        baseWebView?.onDestroy()
    }

    companion object {

        /**
         * 启动流量包管理页
         */
        @JvmStatic
        fun start(context: Context) {
            // No data URI or extras are attached, so onCreate can resolve the vehicle only through
            // the fallback lookup.
            val intent = Intent(context, CardFlowWebViewActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, vehicle: Vehicle?) {
            val intent = Intent(context, CardFlowWebViewActivity::class.java)
            // Stored as the car_cord extra; onCreate here never reads it directly.
            intent.putExtra("car_cord", vehicle as Serializable?)
            context.startActivity(intent)
        }
    }
}
