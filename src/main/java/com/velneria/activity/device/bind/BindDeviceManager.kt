/*
 * Keeps the state of a device-binding flow in companion fields shared across the process and turns
 * the bind server reply into dialogs and navigation. bindResponseHandler reads carType, device and
 * serialNo from these fields, so they must be set before it runs. release resets them so that
 * values from one bind do not carry into the next.
 */
package com.velneria.activity.device.bind

import android.content.Context
import android.view.View

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.general.blue.MyBlueDevice
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.JsonObject
import com.velneria.activity.mine.extraDevice.WifiScanActivity
import com.velneria.dock.LiveDock

class BindDeviceManager {
    companion object {
        /**
         * OBD:OBD类型
         */
        val OBD_TYPE = "obd"

        /**
         * RECORDER:记录仪类型
         */
        val RECORDER_TYPE = "recorder"

        /**
         * KEY:钥匙类型
         */
        val KEY_TYPE = "key"

        var selectBlueDevice: MyBlueDevice? = null//蓝牙设备
        var loggerIMEI: String? = null//设备的IMEI码
        var loggerNo: String? = null//流水号
        var scanDeviceSerialNo: String? = null//扫描得到的序列号

        //绑定设备的实体类
        var device: Device? = null

        //设备的序列号
        val serialNo: String?
            get() = if (selectBlueDevice != null) selectBlueDevice?.serial!! else scanDeviceSerialNo

        var chipID: String? = null
        var checkCode: String? = null

        //绑定车的信息
        var bindType: String? = null //绑定类型
        var carType = 0
        var carPlateNumber //车牌号
                : String? = null
        var carCurrentMileage //现在行驶的里程
                : String? = null

        //绑定响应处理
        fun bindResponseHandler(context: Context, serverBean: ServerBean<JsonObject>) {
            if (serverBean.isSuc) {
                // carType 0 shows a completion dialog whose button branches further by device
                // type. carType 1 shows one that only calls finishActivity. Any other value shows
                // nothing.
                if (carType == 0) {
                    val builder = TipDialog.Builder(context)
                            .drawable(R.drawable.pre_completion)
                            .content(R.string.pre_bind_suc)
                            .buttonText(R.string.complete)
                            .buttonClick { dialog: BaseDialog, which: Int, view: View? ->
                                dialog.dismiss()
                                // With no device entity, the device type is taken as an empty
                                // string.
                                val device_type: String? = if (device != null) device?.device_type else ""
                                // This is a substring test against one literal, so "GX",
                                // "goloX3_AIT" and any fragment of them, such as "X3", all lead to
                                // the WiFi hotspot prompt.
                                if ("GX,goloX3_AIT".contains(device_type!!)) {
                                    TipDialog1.Builder(context)
                                                .content("请给当前设备设置WIFI热点")
                                                .buttonText(R.string.pre_cancel, R.string.pre_setting)
                                                .buttonClick { _, which, _ ->
                                                    dialog.dismiss()
                                                    // which 1 opens WiFi scanning for the current
                                                    // serialNo. Either choice then calls finishActivity
                                                    // with the context's class and
                                                    // ChooseDeviceTypeActivity.
                                                    if (which == 1) {
                                                        WifiScanActivity.start(context, serialNo)
                                                    }
                                                    ActivityStackUtils.finishActivity(context::class.java, ChooseDeviceTypeActivity::class.java)
                                                }
                                                .build()
                                                .show()
                                } else {
                                    ActivityStackUtils.finishActivity(context::class.java, ChooseDeviceTypeActivity::class.java)
                                    // This is also a substring test. On a match, a LiveDock is
                                    // built from the context and docked, after finishActivity has
                                    // already been called.
                                    if ("GL_DASHCAM".contains(device_type)) {
                                        val liveDock = LiveDock(context)
                                        liveDock.dock()
                                    }
                                }
                            }
                    val data = serverBean.data
                    builder.build().show()
                } else if (carType == 1) {
                    TipDialog.Builder(context)
                            .drawable(R.drawable.pre_completion)
                            .content(R.string.pre_bind_suc)
                            .buttonText(R.string.complete)
                            .buttonClick { dialog: BaseDialog, which: Int, view: View? ->
                                dialog.dismiss()
                                ActivityStackUtils.finishActivity(context::class.java, ChooseDeviceTypeActivity::class.java)
                            }
                            .build()
                            .show()

                }
            } else {
                // A failed reply only shows the server message as a toast and changes no field.
                Utils.showToast(context, serverBean.showMsg())
            }
        }

        /**
         * scanDeviceSerialNo is set to "" rather than null, so serialNo gives "" afterwards while
         * no Bluetooth device is selected.
         */
        fun release() {
            bindType = null
            carType = 0
            carPlateNumber = null
            carCurrentMileage = null
            selectBlueDevice = null
            scanDeviceSerialNo = ""
            device = null
            loggerIMEI = null
            loggerNo = null
            chipID = null
        }
    }
}
