/*
 * Builds the store help page address for the helpCarRepair route. The user id, token and the
 * current car's series name go into the query, each falling back to "" when missing. Status bar
 * colouring and location are switched off for this page.
 */
package com.velneria.activity.main

import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig

/**
 * 维修
 */
class FAQFragment : BaseCicpWebFragment() {

    private val RELEASE_URL: String = "https://store.prod-service.example/addons/litestore#/%s?"

    private val DEBUG_URL: String = "https://store.stage-service.example/addons/litestore#/%s?"

    override fun getUrl(): String {
        val applicationConfig = ApplicationConfig.appInfo
        // The first %s puts the route before the ?. The rest fill unionid, token, appid and brand
        // in that order, with brand left empty when there is no current car.
        return String.format(
            (if (applicationConfig != null && applicationConfig.isOfficial()) RELEASE_URL else DEBUG_URL) + "unionid=%s&token=%s&hideTab=1&appid=%s&bg_color=008D7B&brand=%s",
            "helpCarRepair",
            UserInfoManager.getInstance().getUserInfo()?.user_id ?: "",
            UserInfoManager.getInstance().getToken() ?: "",
            "YOUR_APP_ID",
            if ((VehicleLogic.getInstance().getCurrentCarCord() != null)) VehicleLogic.getInstance()
                .getCurrentCarCord()
                .getCar_series_name() ?: "" else ""
        )
    }

    /**
     * Left empty so that this fragment changes no status bar colour.
     */
    override fun setStatusBarColor() {
    }

    override fun isLocation(): Boolean {
        return false
    }

    /**
     * Only forwards to the base handling.
     */
    override fun jsCall(method: String, any: Any?) {
        super.jsCall(method, any)
    }
}
