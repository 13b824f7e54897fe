/*
 * Opens one of several server-provided web pages for the current vehicle's recorder in
 * CloudAlbumActivity. A chained type call picks which JSON key of the server's link object to use.
 * dock asks LoggerLogic for the link object, and the answer comes back through onMessageReceive.
 * handlerH5 then adds session fields to the chosen link and starts the page. The link object is
 * kept in h5Json, and with setCacheH5Json a later dock can reuse it without a new request.
 */
package com.renvenix.golo3.dvr.logic

import android.content.Context
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.act.CloudAlbumActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.google.gson.JsonObject

class LoggerH5Handler(val context: Context) : PropertyListener {
    private var h5Json: JsonObject? = null
    private var isCacheH5Json = false
    /**
     * The listener is registered as this field is built, so the answer to every getLoggerH5 call
     * reaches onMessageReceive of this handler.
     */
    private val loggerLogic = LoggerLogic().apply { addListener1(this@LoggerH5Handler, LoggerLogic.GET_LOGGER_H5) }
    /**
     * Picks the entry of h5Json that handlerH5 opens. It defaults to the cloud photo link until a
     * type method changes it.
     */
    private var key = "resource_url"
    fun cloudPhotoType(): LoggerH5Handler {
        key = "resource_url"
        return this
    }

    fun flowManagerType(): LoggerH5Handler {
        key = "flow_url"
        return this
    }

    fun liveTimeType(): LoggerH5Handler {
        key = "live_time_url"
        return this
    }

    fun cloudSpaceType(): LoggerH5Handler {
        key = "cloud_space_url"
        return this
    }

    fun shareType(): LoggerH5Handler {
        key = "share_url"
        return this
    }

    fun setCacheH5Json(): LoggerH5Handler {
        isCacheH5Json = true
        return this
    }

    /**
     * 加载H5
     */
    fun dock() {
        val currentCarCord = VehicleLogic.getInstance().currentCarCord
        dock(currentCarCord.serial_no)

    }

    fun dock(serial_no: String?) {
        // The cache is used only when caching is on and the stored object has the currently
        // selected key. Otherwise a fresh request is sent, so switching type after a fetch still
        // works when the key was present.
        if (isCacheH5Json && h5Json != null && h5Json!!.has(key)) {
            handlerH5()
            return
        }
        val carCord = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no)
        val imei = carCord?.xiaojing?.firstOrNull()?.imei
        // A car with no first xiaojing entry, or with no imei on that entry, is treated the same
        // as an unknown serial number.
        if (carCord != null && imei != null) {
            GoloProgressDialog.showProgressDialog(context, "加载中...", null)
            val params = mutableMapOf<String, String>()
            // Only the first xiaojing entry's imei is sent. A null serial_no throws here.
            params["imei"] = imei
            params["serial_no"] = serial_no!!
            loggerLogic.getLoggerH5(params)
        } else {
            Utils.showToast(context, "车辆数据错误")
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is LoggerLogic) {
            if (eventID == LoggerLogic.GET_LOGGER_H5) {
                // The dialog shown in dock is closed here on both success and failure.
                GoloProgressDialog.dismissProgressDialog()
                val response = args[0] as ServerBean<JsonObject>
                if (response.isSuc) {
                    h5Json = response.data
                    handlerH5()
                } else {
                    // Clearing on failure makes the next cached dock fetch again rather than open
                    // stale links.
                    h5Json = null
                    Utils.showToast(context, response.showMsg())
                }
            }
        }
    }

    private fun handlerH5() {
        // A missing key, or a null chain, falls through to the load-failure toast below.
        h5Json?.get(key)?.asString?.let {
            // Session fields appended to the link, e.g.
            // "&ver=..&app_id=..&user_id=..&token=..&timestamp=<current ms>".
            val params = "&ver=" + ApplicationConfig.appInfo?.app_version +
                    "&app_id=YOUR_APP_ID" + "&user_id=" + UserInfoManager.getInstance().userInfo.user_id +
                    "&token=" + UserInfoManager.getInstance().getToken() + "&timestamp=" + System.currentTimeMillis()
            if (it.contains("?")) {
                // The last flag is true only for the cloud photo type.
                CloudAlbumActivity.start(context, it + params, key == "resource_url")
            } else {
                CloudAlbumActivity.start(context, "$it?$params", key == "resource_url")
            }
        } ?: let {
            Utils.showToast(context, R.string.d_link_load_fail)
        }
    }
}
