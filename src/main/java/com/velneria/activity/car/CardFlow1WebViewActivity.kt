/*
 * Shows a data-plan page for the current vehicle in a web view, with the vehicle's plate number as
 * the title. The plate lookup also stores the vehicle whose serial number goes to ConfigUrlHandler
 * to resolve the page URL, so the title refresh must run before each load. Two things reload the
 * page: a vehicle switch event from VehicleLogic and a carAppFlow action from page script. The
 * listener added in onCreate is removed in onDestroy.
 */
package com.velneria.activity.car

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.BaseWithWebViewActivity
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.utils.ConfigUrlHandler
import com.google.gson.JsonObject
import com.velneria.activity.WebViewJavaScript
import com.velneria.view.SelectCar1Diag

class CardFlow1WebViewActivity : BaseWithWebViewActivity() {

    /**
     * Last non-empty URL resolved for the index page; onPageFinish compares against it.
     */
    private var indexLoadUrl: String? = null
    private lateinit var mVehicleLogic: VehicleLogic
    private var mVehicle: Vehicle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVehicleLogic = VehicleLogic.getInstance()
        mVehicleLogic.addListener1(this as PropertyListener, VehicleLogic.SWITCH_CAR)
        initWebView("")
        val webViewJavaScript = WebViewJavaScript(this, webView)
        webViewJavaScript.mSendMsgCall = object : WebViewJavaScript.JsBackCall {

            override fun onCallBack(method: String, param: Any?) {
                val jsonObject = param as JsonObject
                // param must be a JsonObject, or the cast throws; other actions are ignored.
                if ("carAppFlow" == jsonObject.get("action")?.asString) {
                    loadIndexUrl()
                }
            }
        }
        addJavascriptInterface(webViewJavaScript, "native")
        // Must come before loadIndexUrl, which reads the mVehicle set here.
        setCarPlateNum()
        loadIndexUrl()
    }

    /**
     * Page titles are ignored; the bar always shows the current vehicle's plate instead.
     */
    override fun setTitle(title: String?) {
        setCarPlateNum()
    }

    override fun onPageFinish(url: String?) {
        if (indexLoadUrl == url) {
            // Drops earlier history once the index page has finished loading, so each reload
            // starts a fresh history.
            clearHistory()
        }
    }

    private fun setCarPlateNum() {
        val currentCarCord = VehicleLogic.getInstance().currentCarCord
        // With no current vehicle, both the title and mVehicle keep their previous values.
        if (currentCarCord != null) {
            mVehicle = currentCarCord
            resetTitleMiddleMenu(currentCarCord.mine_car_plate_num)
            val textView = middleView as TextView
            textView.compoundDrawablePadding =
                WindowUtils.getDip(R.dimen.dp_8).toInt()
            val drawable = ContextCompat.getDrawable(this, R.drawable.jiantou1)
            drawable?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            textView.setOnClickListener {
                SelectCar1Diag(this).show()
            }
        }
    }

    private fun loadIndexUrl() {
        ConfigUrlHandler.handlerAction(context, "sim_card.flow_info", "serial_no=" + mVehicle?.serial_no, object : ConfigUrlHandler.UrlCallBack {
            override fun handUrl(url: String?) {
                // Null or empty URLs are ignored, so the current page and indexLoadUrl stay
                // unchanged.
                if (!StringUtils.isEmpty(url)) {
                    indexLoadUrl = url
                    loadUrl(url)
                }
            }
        })
    }

    override fun onMessageReceive(sender : Any, eventID : Int, vararg params : Any ) {
        if (sender is VehicleLogic) {
            if (eventID == VehicleLogic.SWITCH_CAR) {
                // setTitle refreshes mVehicle to the newly selected vehicle before the reload
                // reads its serial number.
                setTitle("")
                loadIndexUrl()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mVehicleLogic.removeListener(this)
    }
}
