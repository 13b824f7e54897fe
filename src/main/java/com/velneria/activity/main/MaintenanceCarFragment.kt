/*
 * Web tab at route golo_mainten_car that sends the current vehicle to the page as a cookie and
 * turns golo links from the page into native actions. Before each load, the vehicle is added to
 * addCookies. After the index page loads, the current vehicle is compared with the one last sent,
 * and the page is reloaded if it changed. A receiver registered in onCreate and removed in
 * onDestroy re-sends the cookie and reloads the page on the diagnose-success broadcast.
 */
package com.velneria.activity.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.renvenix.golo.partner.wxapi.WXManager
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.velneria.dock.BasicDetectionDock
import com.velneria.dock.BatteryTestDock
import com.velneria.utils.VehicleUtils

/**
 * @Description : 我预约的车.
 *
 */
class MaintenanceCarFragment : LaunchFragment() {

    /**
     * Holds the vehicle that was current when the cookie was last sent, and loadedInit compares
     * the current vehicle against it.
     */
    private var preCookieVehicle: Vehicle? = null

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val actionName = intent.action
            // The filter also admits the diagnose-error action, but only the success action
            // refreshes the cookie and reloads the page.
            if (actionName == "com.diagnose.success.msg") { //诊断成功
                addCarInfoCookie()
                reLoad()
            }
        }
    }

    override fun overrideWebViewUrl(uri: Uri?): Boolean {
        // Links handled here return true, and the branches that defer to the base return the
        // base's result instead.
        var superOver = true
        if (uri != null) {
            val url = uri.toString()
            // A link that carries mine_car_id needs a known vehicle. If the id is missing or
            // matches no car, VehicleUtils.hasCar is called. Otherwise the link prefix chooses
            // BasicDetectionDock with 1 for launch_inspect, BatteryTestDock for
            // launch_battery_test, or BasicDetectionDock with 2 for launch_clear_code.
            if (url.contains("mine_car_id")) {
                val vehicle: Vehicle? = getVehicle(uri)
                if (vehicle == null) {
                    VehicleUtils.hasCar(requireContext(), null)
                } else if (url.startsWith("golo://launch_inspect")) {
                    BasicDetectionDock(requireContext()).dock(vehicle.serial_no, 1)
                } else if (url.startsWith("golo://launch_battery_test")) {
                    BatteryTestDock(requireContext()).dock(vehicle)
                } else if (url.startsWith("golo://launch_clear_code")) {
                    BasicDetectionDock(requireContext()).dock(vehicle.serial_no, 2)
                } else {
                    superOver = super.overrideWebViewUrl(uri)
                }
            } else if (url.startsWith("golo://launch_goto_miniprogram_ecar")) {
                val appid: String? = uri.getQueryParameter("appid")
                WXManager.getInstance(requireContext())?.startMiniProgram(appid)
            } else if (url.startsWith("golo://launch_addmycars")) {
                // Adding a car requires login, and without it the app login screen opens in place
                // of the link.
                if (UserInfoManager.getInstance().checkIsLogin()) {
                    IntentUtils.startIntent(context, uri)
                } else {
                    IntentUtils.startIntent(context, UriConstants.appLogin)
                }
            } else if (url.startsWith("golo://ecarbroker")) {
                // The value of the redirect query parameter is parsed as a URI of its own and
                // opened.
                var redirect = Uri.parse(Uri.parse(url).getQueryParameter("redirect"))
                IntentUtils.startUri(requireContext(), redirect)
            } else {
                superOver = super.overrideWebViewUrl(uri)
            }
        } else {
            superOver = super.overrideWebViewUrl(uri)
        }
        return superOver
    }

    override fun isLocation(): Boolean {
        return false
    }

    private fun getVehicle(uri: Uri?): Vehicle? {
        var vehicle: Vehicle? = null
        if (uri != null) {
            val carID: String? = uri.getQueryParameter("mine_car_id")
            // An empty or absent id returns null without any lookup.
            if (!StringUtils.isEmpty(carID)) {
                vehicle = VehicleLogic.getInstance().getCarCord4MineCarId(carID)
            }
        }
        return vehicle
    }

    override fun loadInit() {
        // The cookie is queued before the base load so the load carries it. preCookieVehicle then
        // records which vehicle was sent.
        addCarInfoCookie()
        super.loadInit()
        preCookieVehicle = VehicleLogic.getInstance().currentCarCord
    }

    override fun loadedInit() {
        val indexUrl = isIndexUrl
        // When isIndexUrl is null, nothing runs, not even the base loadedInit.
        if (indexUrl != null) {
            if (indexUrl) {
                val currentCarCord = VehicleLogic.getInstance().currentCarCord
                addCarInfoCookie()
                // If the car has changed since the last send, the page is reloaded with the fresh
                // cookie and the base loadedInit is skipped. Otherwise the base loadedInit runs as
                // usual.
                if (currentCarCord != preCookieVehicle) {
                    reLoad()
                    preCookieVehicle = currentCarCord
                } else {
                    super.loadedInit()
                }
            } else {
                super.loadedInit()
            }
        }
    }


    private fun addCarInfoCookie() {
        //将车辆cookie 同步到APP.
        val currentCarCord = VehicleLogic.getInstance().currentCarCord
        if (currentCarCord == null) {
            // When there is no current car, the literal text null is sent as the value.
            addCookies.add("appChangeCarInfo=null")
        } else {
            addCookies.add("appChangeCarInfo=" + JsonTools.toJSONString(currentCarCord))
        }
    }

    override val path: String
        get() = "golo_mainten_car"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("com.diagnose.error.msg")
        filter.addAction("com.diagnose.success.msg") //诊断成功
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(context, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, and both calls go through
        // the fragment's context.
        context.unregisterReceiver(mBroadcastReceiver)
    }
}
