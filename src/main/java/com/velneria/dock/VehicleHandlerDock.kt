/*
 * Routes a vehicle's device serial number to the matching connection flow and reacts to
 * device-state and update results. A dock call first checks login and that a car with a serial
 * exists, stores the serial in currentSerialNo, queries the device, then on the main handler picks
 * a branch by device type. Some types fetch a device state or a connection state through
 * DeviceLogic, whose replies come back to onMessageReceive; others go straight to handlerStatus.
 * Subclasses supply handlerStatus and handlerLogger and can use the dialog helpers, which all open
 * their activities with currentSerialNo.
 */
package com.velneria.dock

import android.content.Context
import android.content.Intent
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.utils.GoloIntentManager
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.velneria.activity.car.diag.BasicDetectionActivity
import com.velneria.activity.car.diag.BasicDetectionProcess1Activity
import com.velneria.activity.car.diag.OneKeyCLearCodeProgressActivity
import com.velneria.activity.car.diag.RemoteDiagProgressActivity
import com.velneria.activity.car.dpf.BasicDpfDetectionProcessActivity
import com.velneria.activity.car.dpf.Diag4DpfProcessActivity
import com.velneria.activity.mine.extraDevice.WifiScanActivity
import com.velneria.activity.setting.activity.SerialNoTestLogic
import com.velneria.utils.AppUpdate
import com.velneria.utils.VehicleUtils

/**
 * 连接车辆与车机的对接类
 */
abstract class VehicleHandlerDock(_mContext: Context) : BaseDock(_mContext) {
    /**
     * Holds the same Context given to BaseDock; it is used for dialogs, toasts and starting
     * activities, while some calls use the inherited context instead.
     */
    protected var mContext: Context = _mContext

    protected var deviceLogic: DeviceLogic = DeviceLogic(mContext)
    private var appUpdate: AppUpdate = AppUpdate()

    /**
     * Set by the dock overloads before the device query and read later by onMessageReceive, the
     * WiFi dialog and the activity-starting dialogs, so a second dock call before a reply arrives
     * changes which serial those later steps use.
     */
    private var currentSerialNo: String? = null

    init {
        // Subscribes to the two DeviceLogic events and the AppUpdate event that onMessageReceive
        // handles; results of getDeviceState, getGetAll4state and checkDiagnosisUpdate reach this
        // class only through these listeners.
        deviceLogic.addListener1(this, DeviceLogic.BEFORE_DEVICE_STATE, DeviceLogic.GET_ALL4STATE)
        appUpdate.addListener1(this, AppUpdate.NEW_MSG)
    }

    private fun settingWifi() {
        val dialog = TipDialog1.Builder(context).content(R.string.pre_get_device_set_wifi).buttonText(R.string.pre_cancel, R.string.pre_setting).buttonClick { dialog, buttonId, _ ->
            dialog.dismiss()
            // Only buttonId 1 opens WiFi setup for currentSerialNo; any other button just closes
            // the dialog.
            if (1 == buttonId) {
                WifiScanActivity.start(context, currentSerialNo)
            }
        }.build()
        dialog.show()
    }

    /**
     * A null vehicle is passed on as an empty serial, which the inner overload stops at its
     * isEmpty check, after the login and car checks have already run.
     */
    fun dock(cord: Vehicle?, functionType: Int) {
        if (cord != null) {
            dock(cord.serial_no, functionType)
        } else {
            dock("", functionType)
        }


    }

    fun dockForX3X4(cord: Vehicle?) {
        if (cord != null) {
            dockForX3X4(cord.serial_no)
        } else {
            dockForX3X4("")
        }

    }

    /**
     * 对接不需要传递功能类型的设备
     */
    fun dockForX3X4(serialNo: String?) {
        // When startLoginActivity returns true the user is sent to login and docking stops here.
        if (GoloIntentManager.startLoginActivity(context)) {
            return
        }

        // The device lookup runs only inside the hasCarAndSerial callback; an empty or null serial
        // ends it without any message.
        VehicleUtils.hasCarAndSerial(mContext) {
            if (StringUtils.isEmpty(serialNo)) {
                return@hasCarAndSerial
            }

            currentSerialNo = serialNo
            val condition = LinkedHashMap<String, String>()
            condition["serial_no"] = serialNo ?: ""
            VehicleLogic.getInstance().queryDevice(condition, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>> {
                override fun onResponse(result: ServerBean<Device>) {
                    // The reply is posted to the main handler before any UI work; if
                    // ApplicationConfig.handler is null, nothing is shown and no device branch
                    // runs.
                    ApplicationConfig.handler?.post {
                        if (result.isSuc) {
                            //处理设备类型
                            handKindDeviceForX3X4(result.data)
                        } else {
                            Utils.showToast(mContext, result.showMsg())
                        }
                    }
                }
            })
        }
    }

    /**
     * 发起年检请求
     */
    fun dock(serialNo: String?) {
        // Starts a year check for the serial with no login check or device lookup; the loading
        // dialog is closed inside the posted callback on both success and failure.
        GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, null)
        VehicleLogic.getInstance().startYearCheck(serialNo, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                ApplicationConfig.handler?.post {
                    GoloProgressDialog.dismissProgressDialog()
                    if (result.isSuc) {
                        Utils.showToast(mContext, "发送成功")
                    } else {
                        Utils.showToast(mContext, result.showMsg())
                    }
                }
            }
        })
    }

    /**
     * 处理所有的设备类型
     */
    fun dock(serialNo: String?, functionType: Int) {
        if (GoloIntentManager.startLoginActivity(context)) {
            return
        }

        VehicleUtils.hasCarAndSerial(mContext) {
            if (StringUtils.isEmpty(serialNo)) {
                return@hasCarAndSerial
            }

            // Stored before the query so the later device-state replies and dialogs use this
            // serial.
            currentSerialNo = serialNo
            val condition = LinkedHashMap<String, String>()
            condition["serial_no"] = serialNo ?: ""
            VehicleLogic.getInstance().queryDevice(condition, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>> {
                override fun onResponse(result: ServerBean<Device>) {
                    ApplicationConfig.handler?.post {
                        if (result.isSuc) {
                            //处理设备类型
                            handKindDevice(result.data, functionType)
                        } else {
                            Utils.showToast(mContext, result.showMsg())
                        }
                    }
                }
            })
        }
    }

    override fun dock() {
        // Docks the current car's serial with functionType 1.
        dock(VehicleLogic.getInstance().currentCarCord.serial_no, 1)
    }

    /**
     * golox4_bsk设备对接
     */
    private fun getDeviceState(serialNo: String?) {
        // The loading dialog's cancel action cancels the DeviceLogic request; the reply arrives as
        // BEFORE_DEVICE_STATE in onMessageReceive, which closes this dialog.
        GoloProgressDialog.showProgressDialog(mContext, mContext.getString(com.chad.library.R.string.loading)) { deviceLogic.cancelRequest() }
        deviceLogic.getDeviceState(serialNo)
    }

    /**
     * 获取golo_goloX3_ait对接状态
     */
    private fun getConnectionState(serialNo: String?) {
        GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading
        ) { deviceLogic.cancelRequest() }
        // Its reply arrives as GET_ALL4STATE, which either continues to getDeviceState or offers
        // WiFi setup.
        deviceLogic.getGetAll4state(serialNo)
    }

    /**
     * 处理不同设备类型的对接事件
     *
     * @param device 设备
     */
    internal fun handKindDevice(device: Device?, functionType: Int) {
        // When isActionTip returns true for the serial, docking stops here.
        if (SerialNoTestLogic.isActionTip(mContext, device?.serial_no)) {
            return
        }
        val deviceType = device!!.device_type!!
        // Each branch tests whether deviceType is a substring of a literal, so "GX" or
        // "goloX3_AIT" both select the connection-state query, and "golo_4AP" selects the direct
        // handlerStatus call with status -1 and the caller's functionType; a type matching no
        // literal does nothing.
        when {
            "goloX4_BSK,golo_AIT4".contains(deviceType) -> getDeviceState(device.serial_no)
            "GX,goloX3_AIT".contains(deviceType) -> getConnectionState(device.serial_no)
            "GL_DASHCAM".contains(deviceType) || "golo_4A_Plus".contains(deviceType) || "golo_4AP".contains(deviceType) -> handlerStatus(currentSerialNo, -1, functionType)
        }
    }

    internal fun handKindDeviceForX3X4(device: Device?) {
        if (SerialNoTestLogic.isActionTip(mContext, device?.serial_no)) {
            return
        }

        val deviceType = device?.device_type!!
        // Same substring matching as handKindDevice, but dashcam and golo_4A_Plus types do nothing
        // here and golo_4AP has no branch, so no functionType is needed.
        when {
            "goloX4_BSK,golo_AIT4".contains(deviceType) -> getDeviceState(device?.serial_no)
            "GX,goloX3_AIT".contains(deviceType) -> getConnectionState(device?.serial_no)
            "GL_DASHCAM".contains(deviceType) || "golo_4A_Plus".contains(deviceType) -> {}
        }
    }

    /**
     * 检查diagnosis应用的版本信息
     *
     * @param currentVersion 当前版本
     */
    private fun checkDiagnosisApk(currentVersion: String) {
        // The update answer arrives as AppUpdate.NEW_MSG in onMessageReceive, which closes this
        // loading dialog.
        GoloProgressDialog.showProgressDialog(mContext, "加载诊断程序信息...", null)
        appUpdate.checkDiagnosisUpdate(mContext, currentVersion)
    }

    /**
     * Every event first closes the loading dialog, including replies from AppUpdate.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg params: Any?) {
        // 取消loading
        GoloProgressDialog.dismissProgressDialog()

        if (sender is DeviceLogic) {
            when (eventID) {
                DeviceLogic.GET_ALL4STATE -> {
                    val locationResult = params[0] as ServerBean<Any>
                    if (locationResult.isSuc) {
                        // Gson turns an untyped JSON object into a LinkedTreeMap with numbers as
                        // Double, so the flag is read as Double?.
                        if (locationResult.data is LinkedTreeMap<*, *>) {
                            val map = locationResult.data as LinkedTreeMap<String, Any>
                            // Only a value of exactly 1.0 continues to getDeviceState for
                            // currentSerialNo; a missing key, any other value or a non-map body
                            // opens the WiFi setup dialog instead.
                            val data = map["0738"] as Double?
                            if (data != null && data == 1.0) {
                                getDeviceState(currentSerialNo)
                            } else {
                                settingWifi()
                            }
                        } else {
                            settingWifi()
                        }
                    } else {
                        Utils.showToast(context, locationResult.showMsg())
                    }
                }

                DeviceLogic.BEFORE_DEVICE_STATE -> {
                    //这个返回是状态
                    val result = params[0] as ServerBean<JsonObject>
                    if (result.isSuc) {
                        val status = result.data?.get("status")
                        if (status != null) {
                            val statusInt = status.asInt
                            // Statuses 11 and 7 show an information dialog, but handlerStatus
                            // still runs afterwards for every status, with functionType 0.
                            when (statusInt) {
                                11 -> showDialog(context.getString(R.string.pre_device_is_sleep), R.string.back)
                                7 -> showDialog(context.getString(R.string.pre_downing_test_soft), R.string.back)
                            }

                            handlerStatus(currentSerialNo, statusInt, 0)
                        } else {
                            // A successful reply without a status field stops here with a toast.
                            Utils.showToast(mContext, "当前设备状态获取不成功")
                        }
                    } else {
                        Utils.showToast(mContext, result.showMsg())
                    }
                }
            }
        } else if (sender is AppUpdate) {
            if (eventID == AppUpdate.NEW_MSG) { // 获取诊断应用版本更新信息请求
                val updateInfo = params[0] as ServerBean<UpdateInfo>
                if (!updateInfo.isSuc) {    // 请求失败
                    Utils.showToast(mContext, "获取诊断应用程序信息失败")
                    return
                }

                // A successful reply with null data calls handlerLogger for currentSerialNo;
                // non-null data is not handled here.
                if (updateInfo.data == null) {  // 已是最新版本
                    handlerLogger(currentSerialNo)
                }
            }
        }
    }

    /**
     * @param content 提示内容
     */
    protected fun showFreeDialog(content: String?) {
        // Button 1 opens BasicDetectionActivity for currentSerialNo; other buttons only close the
        // dialog.
        val dialog = TipDialog1.Builder(mContext).content(content).buttonText(R.string.back, R.string.pre_start_diag).buttonClick { dialog, buttonId, _ ->
            dialog.dismiss()
            if (1 == buttonId) {
                val intent = Intent(mContext, BasicDetectionActivity::class.java)
                intent.putExtra("serial_no", currentSerialNo)
                mContext.startActivity(intent)
            }
        }.build()

        dialog.show()
    }

    protected fun showDetectingDialog(flag: String) {
        val dialog = TipDialog1.Builder(mContext).content("正在体检中，请耐心等待体检完成").buttonText(R.string.back, R.string.pre_look_diag_detail).buttonClick { dialog, buttonId, _ ->
            dialog.dismiss()
            if (1 == buttonId) {
                // A flag of exactly "dpf" opens the DPF process screen; any other flag opens
                // BasicDetectionProcess1Activity.
                if ("dpf" == flag) {
                    val intent = Intent(mContext, Diag4DpfProcessActivity::class.java)
                    intent.putExtra("serial_no", currentSerialNo)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, BasicDetectionProcess1Activity::class.java)
                    intent.putExtra("serial_no", currentSerialNo)
                    mContext.startActivity(intent)
                }
            }
        }.build()

        dialog.show()
    }

    /**
     * Called from onMessageReceive when the diagnosis update check succeeds with no update data.
     */
    abstract fun handlerLogger(serialNo: String?)

    /**
     * Called with status -1 and the caller's functionType for dashcam and 4A devices, or with the
     * server status and functionType 0 after a device-state reply; in both cases serialNo is
     * currentSerialNo.
     */
    abstract fun handlerStatus(serialNo: String?, status: Int, functionType: Int)

    /**
     * @param content 提示内容
     */
    protected fun showCancelDialog(content: String?, status: Int) {
        val dialog = TipDialog1.Builder(mContext).content(content).buttonText(R.string.back, R.string.look_detail).buttonClick { dialog, buttonId, _ ->
            dialog.dismiss()
            if (1 == buttonId) {
                // Statuses 3, 4, 5, 6 and 8 each open their progress screen with currentSerialNo;
                // any other status only closes the dialog.
                when (status) {
                    3 -> {
                        val intent2 = Intent(mContext, BasicDetectionProcess1Activity::class.java)
                        intent2.putExtra("serial_no", currentSerialNo)
                        mContext.startActivity(intent2)
                    }
                    4, 6 -> {
                        val intent1 = Intent(mContext, RemoteDiagProgressActivity::class.java)
                        intent1.putExtra("serial_no", currentSerialNo)
                        mContext.startActivity(intent1)
                    }
                    5 -> {
                        val intent = Intent(mContext, OneKeyCLearCodeProgressActivity::class.java)
                        intent.putExtra("serial_no", currentSerialNo)
                        mContext.startActivity(intent)
                    }
                    8 -> {
                        val dpfDetectionIntent = Intent(mContext, BasicDpfDetectionProcessActivity::class.java)
                        dpfDetectionIntent.putExtra("serial_no", currentSerialNo)
                        mContext.startActivity(dpfDetectionIntent)
                    }
                }
            }
        }.build()

        dialog.show()
    }

    protected fun showDialog(content: String?, vararg buttonIds: Int) {
        // The buttonIds are passed straight to buttonText and no click handler is set here.
        val dialog = TipDialog1.Builder(mContext).content(content).buttonText(*buttonIds).build()
        dialog.show()
    }
}
