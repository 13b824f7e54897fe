/*
 * Hosts the accumulate_points web page and handles its calls back into the app. In jsCall, a
 * gotoTab message either closes the hosting activity or starts an activity for
 * UriConstants.appHome tagged ShopHandler. In overrideWebViewUrl, links carrying mine_car_id go
 * through getVehicle; for launch_inspect links that resolve to a vehicle, a detection dock starts
 * for its serial number.
 */
package com.velneria.activity.score

import android.content.Intent
import android.net.Uri
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.google.gson.JsonObject
import com.velneria.activity.main.LaunchFragment
import com.velneria.dock.BasicDetectionDock
import com.velneria.utils.VehicleUtils

class ScoresCicpFragment : LaunchFragment() {



    /**
     * Appends with a leading ampersand, so the base URL must already carry a query string; e.g.
     * ...?a=1 becomes ...?a=1&useCar=1.
     */
    override fun getUrl(): String {
        return super.getUrl() + "&useCar=1"
    }


    override val path: String
        get() = "accumulate_points"


    override fun getAppBarColor(): Int {
        return WindowUtils.getColor(R.color.color_008875)
    }

    override fun jsCall(method: String, any: Any?) {
        super.jsCall(method, any)
        // The payload must be a JsonObject, because the cast throws for null or any other type;
        // its params field is itself JSON text, parsed again below.
        val json = any as JsonObject
        val name = json["name"]
        if ("gotoTab" == name?.asString) {
            val jsonParams = json["params"]
            val params = jsonParams?.asString
            if (params != null) {
                val paramsJson = JsonTools.parseObject(params)
                val type = paramsJson["type"].asString
                if (type == "useCar") {
                    requireActivity().finish()
                } else if (type == "shop") {
                    val intent = Intent().apply {
                        putExtra("tag", "ShopHandler")
                        data = UriConstants.appHome
                    }
                    requireActivity().startActivity(intent)
                }
            }
        }
    }


    override fun overrideWebViewUrl(uri: Uri?): Boolean {
        if (uri == null) {
            return super.overrideWebViewUrl(uri)
        }
        val path = uri.toString()
        // Any URL whose text contains mine_car_id is consumed here, even when no vehicle matches
        // or the link is not launch_inspect.
        if (path.contains("mine_car_id")) {
            val vehicle = this.getVehicle(uri)
            if (vehicle == null) {
                // Reached when the id is missing, empty or matches no vehicle.
                VehicleUtils.hasCar(requireContext(), null)
            } else {
                if (path.startsWith("golo://launch_inspect")) {
                    val dock = BasicDetectionDock(requireContext())
                    dock.dock(vehicle.serial_no, 1)
                }
            }
            return true
        }
        return super.overrideWebViewUrl(uri)
    }

    /**
     * Returns null for a null URI or a missing or empty mine_car_id; otherwise the VehicleLogic
     * singleton resolves the id.
     */
    private fun getVehicle(uri: Uri?): Vehicle? {
        if (uri != null) {
            val mineCarId = uri.getQueryParameter("mine_car_id")
            if (!StringUtils.isEmpty(mineCarId)) {
                return VehicleLogic.getInstance().getCarCord4MineCarId(mineCarId)
            }
        }
        return null
    }

    override fun onFinish(url: String?) {
        super.onFinish(url)
    }
}
