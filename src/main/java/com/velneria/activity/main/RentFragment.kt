/*
 * Supplies a web fragment with the page it should open, picking one of two fixed addresses by
 * whether the app info marks the build as official. It also overrides the base class's location
 * check with false and its status-bar hook with an empty body.
 */
package com.velneria.activity.main

import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.orhanobut.logger.Logger

/**
 * rent fragment
 *
 * @constructor Create empty Rent fragment
 */
class RentFragment : BaseCicpWebFragment() {

    private val RELEASE_URL =
        "https://rent.example/api/h5RentCar/dist/index.html#/nearbyVehiclesOther?partner=4000016"
    private val DEBUG_URL =
        "https://rent.example/test/api/h5RentCar/dist/index.html#/nearbyVehiclesOther?partner=4000016"

    override fun getUrl(): String {
        // Only an exact true picks the release address, so a null appInfo or a null isOfficial
        // both fall back to the debug address.
        val url = if (ApplicationConfig.appInfo?.isOfficial == true) RELEASE_URL else DEBUG_URL
        val user_id = UserInfoManager.getInstance().userInfo?.user_id
        val token = UserInfoManager.getInstance().token
        val carseries = VehicleLogic.getInstance().currentCarCord?.car_series_name
        Logger.d("***RentFragment getUrl: $url")
        return url
    }

    override fun jsCall(method: String, any: Any?) {
        super.jsCall(method, any)
        Logger.d("xxjsCall:$method")
    }

    override fun isLocation(): Boolean {
        return false
    }

    override fun setStatusBarColor() {

    }
}
