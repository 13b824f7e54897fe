/*
 * Sends a remote-key command for one key id to the current vehicle in two server steps. dock()
 * calls controlCar, which stores the command string and asks ControlLogic for a verification code
 * for the current car's serial number. When that reply arrives in onMessageReceive, the code is
 * combined with the stored command and the phone's mobile code into order content.
 * CarControlLogic.control then sends that content, and a failed CAR_CONTROL reply shows a short
 * toast.
 */
package com.velneria.dock

import android.content.Context
import android.widget.Toast
import com.renvenix.golo3.business.logic.carcontrol.CarControlLogic
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder
import com.velneria.utils.getMobileCode
import com.velneria.utils.getOrderContent

/**
 * 遥控器控制设备
 */
class CarKeyControlDock(context: Context, val id: String): BaseDock(context) {

    private val controlLogic =
        ControlLogic(context).also {
            it.addListener1(this, ControlLogic.VEHICLE_CONTROL_INFO, ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE, ControlLogic.VEHICLE_CONTROL_EXECUTE, ControlLogic.VEHICLE_CONTROL_STARTTRIAL, ControlLogic.VEHICLE_CONTROL_CHANGE_BIND_MOBILE, ControlLogic.VEHICLE_CONTROL_CHECK_MOBILE, ControlLogic.VEHICLE_CONTROL_BIND_PSW, ControlLogic.VEHICLE_CONTROL_PAY_CHECK)
        }
    private val carControlLogic =
        CarControlLogic(context).also {
            it.addListener1(this, CarControlLogic.CAR_CONTROL)
        }
    private var cmd: String = ""

    override fun dock() {
        super.dock()

        controlCar(id)
    }

    fun controlCar(id: String) {
        // The id sits between a fixed prefix and suffix; cmd must be set before the verification
        // reply arrives, since the reply handler reads it.
        cmd = "000501${id}0100C8"
        controlLogic.vehicleControlGetVerificationCode(VehicleLogic.getInstance().currentCarCord.serial_no)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)

        if (sender is CarControlLogic && eventID == CarControlLogic.CAR_CONTROL) {
            val serverBean = (args[0] as ServerBean<*>)
            if (!serverBean.isSuc) {
                Toast.makeText(context, "设备不在线", Toast.LENGTH_SHORT).show()
            }
        }

        if (sender is ControlLogic && eventID == ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE) {
            val serverBean = args[0] as ServerBean<*>
            if (serverBean.isSuc) {
                val result = args[1]?.toString() ?: ""
                // The reply must be a non-empty '&'-separated string, and its second field is used
                // as the verification value.
                if (!StringUtils.isEmpty(result) && result.contains("&")) {
                    var array = result.split("&".toRegex()).toTypedArray()

                    // Kotlin's split keeps trailing empty strings, so this drops them. For "a&b&&"
                    // the split gives [a, b, "", ""], the backward scan stops at "b" with
                    // nextIndex() 1, and take(2) yields [a, b]. An all-empty array becomes empty.
                    fun Array<String>.splitLastEmpty(): Array<String> {
                        val listRetain = this.asList()
                        val iterator = listRetain.listIterator(listRetain.size)
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().isNotEmpty()) {
                                return listRetain.take(iterator.nextIndex() + 1).toTypedArray()
                            }
                        }
                        return emptyArray()
                    }

                    array = array.splitLastEmpty()

                    Logger.d("key cmd:"+cmd)
                    val content = getOrderContent(cmd, array[1], getMobileCode(context))
                    Logger.d("key content:"+content)
                    carControlLogic.control(
                        MapBuilder.create()
                            .put("serial_no", VehicleLogic.getInstance().currentCarCord.serial_no)
                            .put("content", content).build()
                    )
                }
            }
        }
    }
}
