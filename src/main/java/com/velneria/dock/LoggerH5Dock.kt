/*
 * Opens the cloud album web page for a vehicle. dock(serial_no) reuses a cached JSON reply when
 * setCacheH5Json was called and that reply has the current key. Otherwise it looks the vehicle up,
 * shows a progress dialog and asks LoggerLogic for the page data using the vehicle's imei and
 * serial number. The reply arrives in onMessageReceive, which dismisses the dialog and stores or
 * clears h5Json. On success it calls handlerH5 to build the final URL and start
 * CloudAlbumActivity.
 */
package com.velneria.dock

import android.content.Context
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.dvr.act.CloudAlbumActivity
import com.renvenix.golo3.dvr.logic.LoggerLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.google.gson.JsonObject
import java.util.LinkedHashMap

/**
 * 云相册
 */
class LoggerH5Dock(context: Context?): BaseDock(context) {

    private var h5Json: JsonObject? = null
    private var isCacheH5Json = false
    private val loggerLogic =
        LoggerLogic().also {
            it.addListener1(this, LoggerLogic.GET_LOGGER_H5)
        }
    /**
     * Field name read from the reply JSON; handlerH5 opens a page only for "resource_url".
     */
    private var key = "resource_url"

    fun cloudPhotoType(): LoggerH5Dock {
        key = "resource_url"
        return this
    }

    fun setCacheH5Json(): LoggerH5Dock {
        isCacheH5Json = true
        return this
    }

    override fun dock() {
        dock(VehicleLogic.getInstance().currentCarCord?.serial_no)
    }

    fun dock(serial_no: String?) {
        if (isCacheH5Json && h5Json != null && h5Json!!.has(key)) {
            handlerH5()
            return
        }
        val vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no)
        // A vehicle that is unknown or has no xiaojing entries gets the error toast instead of a
        // request.
        vehicle?.takeIf { !it.xiaojing.isNullOrEmpty() }?.let {
            GoloProgressDialog.showProgressDialog(context, "加载中...", null)
            val map = LinkedHashMap<String, String>().apply {
                // Uses the first xiaojing entry's imei. The imei and serial_no must be non-null or
                // this throws.
                put("imei", it.xiaojing!![0].imei!!)
                put("serial_no", serial_no!!)
            }
            loggerLogic.getLoggerH5(map)
        } ?: kotlin.run {
            Utils.showToast(context, "车辆数据错误")
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is LoggerLogic) {
            when (eventID) {
                LoggerLogic.GET_LOGGER_H5 -> {
                    GoloProgressDialog.dismissProgressDialog()
                    val jsonObjectServerBean = args[0] as ServerBean<JsonObject>
                    if (jsonObjectServerBean.isSuc) {
                        h5Json = jsonObjectServerBean.data
                        handlerH5()
                    } else {
                        // Clearing the cache on failure makes the next cached dock call send a new
                        // request.
                        h5Json = null
                        Utils.showToast(context, jsonObjectServerBean.showMsg())
                    }
                }
            }
        }
    }

    private fun handlerH5() {
        h5Json?.also {
            // A null h5Json or a missing key field shows the load-fail toast.
            it[key]?.asString?.also { h5 ->
                val append = "&ver=" + ApplicationConfig.appInfo?.app_version +
                        "&app_id=YOUR_APP_ID&user_id=" +
                        UserInfoManager.getInstance().userInfo.user_id + "&token=" + UserInfoManager.getInstance().token

                // The page URL gets the app version, app id, user id and token appended; for
                // example "p?a=1" becomes "p?a=1&ver=...", while "p" becomes "p?&ver=...".
                val urlStr = if (h5.contains("?")) "$h5$append" else "$h5?$append"
                when (key) {
                    "resource_url" -> {
                        CloudAlbumActivity.start(context, urlStr, true)
                    }
                }
            } ?: Utils.showToast(context, R.string.d_link_load_fail)
        } ?: Utils.showToast(context, R.string.d_link_load_fail)
    }
}
