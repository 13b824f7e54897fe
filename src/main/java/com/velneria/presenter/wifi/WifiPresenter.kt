/*
 * Drives a hotspot settings screen for one device serial number. Each user action shows a loading
 * dialog and sends a request through a DeviceLogic instance, and the result comes back later as an
 * event in onMessageReceive. The presenter registers for four event IDs at construction and
 * unregisters in onDestroy, so onDestroy must be called once the screen is gone. Results become
 * toasts or view updates: a successful reset triggers a fresh fetch, and a successful name and
 * password change closes the screen.
 */
package com.velneria.presenter.wifi

import android.content.Context
import androidx.collection.ArrayMap
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.business.logic.vehicle.WifiHot
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils

class WifiPresenter(private val iWifiSettingView: WifiSettingContract.View, private val serial_no: String) : WifiSettingContract.Presenter, PropertyListener {
    private val deviceLogic: DeviceLogic
    /**
     * Holds the last on/off value the user requested, so the success toast can say opened or
     * closed; the server reply is not read for this.
     */
    private var wifiHostState = false


    init {
        // The view is cast to Context here, so a view that is not a Context throws
        // ClassCastException at construction.
        deviceLogic = DeviceLogic(iWifiSettingView as Context)
        // 5: hotspot info, 2: hotspot on/off, 3: hotspot reset, 4: hotspot name/password update
        deviceLogic.addListener1(this, DeviceLogic.GET_WIFI_HOT, DeviceLogic.UPDATE_WIFI_HOT_STATE, DeviceLogic.RESET_WIFI_HOT_ACCOUNT, DeviceLogic.UPDATE_WIFI_HOT_ACCOUNT)
    }

    override fun getWifiHot(): Unit? {
        iWifiSettingView.showProgressDialog(com.chad.library.R.string.loading, null)
        val paramMap = ArrayMap<String, String>()
        paramMap["serial_no"] = serial_no
        deviceLogic?.getWifiHot(paramMap)
        return Unit
    }

    override fun setWifiHotState(isOpen: Boolean) {
        wifiHostState = isOpen
        // Dismissing the loading dialog through this callback cancels the pending request.
        iWifiSettingView.showProgressDialog(com.chad.library.R.string.loading, {
            deviceLogic?.cancelRequest()
        })
        deviceLogic?.updateWifiHotState(serial_no, isOpen)
    }

    override fun setWifiHot(name: String?, psw: String?) {
        // An empty name or password is rejected first; then a password shorter than 8 characters,
        // for example 7, gets the length tip and no request is sent.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(psw))
            iWifiSettingView.showToast(R.string.pre_input_wif_name_psw)
        else if (psw?.length!! < 8)
            iWifiSettingView.showToast(R.string.pre_wifi_pst_length_tip)
        else {
            iWifiSettingView.showProgressDialog(com.chad.library.R.string.loading, {
                deviceLogic?.cancelRequest()
            })
            deviceLogic?.updateWifiHotSSid(serial_no, name, psw) }
    }

    override fun resetWifi() {
        iWifiSettingView.showProgressDialog(com.chad.library.R.string.loading, {
            deviceLogic?.cancelRequest()
        })
        deviceLogic?.resetWifiHotSSid(serial_no)
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        // Events from any other sender are ignored; for each handled ID, args[0] is expected to
        // hold the ServerBean result.
        if (sender is DeviceLogic) {
            when (eventID) {
                DeviceLogic.GET_WIFI_HOT -> {
                    iWifiSettingView.dismissProgressDialog()
                    val bean = args[0] as ServerBean<WifiHot>
                    if (bean.isSuc) {
                        // A success with null data still shows an error toast instead of
                        // refreshing the view.
                        bean.data?.let {
                            iWifiSettingView.refreshWifi(it)
                        } ?: iWifiSettingView.showToast("热点数据无法解析")
                    } else iWifiSettingView.showToast(bean.showMsg())
                }
                DeviceLogic.UPDATE_WIFI_HOT_STATE -> {
                    iWifiSettingView.dismissProgressDialog()
                    val bean = args[0] as ServerBean<*>
                    if (bean.isSuc) {
                        iWifiSettingView.showToast(if (wifiHostState) R.string.pre_wifi_hot_opened else R.string.pre_wifi_hot_closed)
                    } else {
                        iWifiSettingView.showToast(bean.showMsg())
                        // Only the failure branch asks the view to reset its switch status.
                        iWifiSettingView.resetWifiStatus()
                    }
                }
                DeviceLogic.UPDATE_WIFI_HOT_ACCOUNT -> {
                    iWifiSettingView.dismissProgressDialog()
                    val bean = args[0] as ServerBean<*>
                    if (bean.isSuc) {
                        iWifiSettingView.showToast(R.string.pre_wifi_update_successful)
                        // Closes the screen by finishing the activity whose class matches the
                        // view's class.
                        ActivityStackUtils.finishActivity(iWifiSettingView.javaClass)
                    } else {
                        iWifiSettingView.showToast(bean.showMsg())
                    }
                }
                DeviceLogic.RESET_WIFI_HOT_ACCOUNT -> {
                    iWifiSettingView.dismissProgressDialog()
                    val bean = args[0] as ServerBean<*>
                    if (bean.isSuc) {
                        iWifiSettingView.showToast(R.string.pre_reset_wifi_successful)
                        // Fetches the hotspot info again so the view shows the values after the
                        // reset; this opens another loading dialog.
                        getWifiHot()
                    } else iWifiSettingView.showToast(bean.showMsg())
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops listening for results and cancels any pending request.
        deviceLogic?.removeListener(this)
        deviceLogic?.cancelRequest()
    }
}
