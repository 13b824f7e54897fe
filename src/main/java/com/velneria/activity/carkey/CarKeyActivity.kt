/*
 * Provides a screen that sends remote control commands to the currently selected vehicle. Each
 * button stores a command string and asks ControlLogic for a verification code; when that reply
 * reaches onMessageReceive, the stored command and part of the reply are turned into order content
 * and handed to CarControlLogic with the car's serial number. The cmd field is the only state
 * linking the two steps, so a reply leads to a send only after a button has set it. onCreate also
 * requests a code once, but with cmd still empty that reply sends nothing.
 */
package com.velneria.activity.carkey

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcontrol.CarControlLogic
import com.renvenix.golo3.business.logic.carcare.DiagIconEntity
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActivityCarKeyBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.orhanobut.logger.Logger
import com.velneria.utils.MapBuilder
import com.velneria.utils.getMobileCode
import com.velneria.utils.getOrderContent

class CarKeyActivity: BaseActivity() {
    private var controlLogic: ControlLogic? = null
    private lateinit var binding: ActivityCarKeyBinding
    /**
     * Stays empty until a button is pressed; onMessageReceive skips the send while it is empty.
     */
    private var cmd = ""

    /**
     * Created with the activity instance, and registered for CAR_CONTROL in init before onCreate
     * runs.
     */
    private val carControlLogic = CarControlLogic(this)

    init {
        carControlLogic.addListener1(this, CarControlLogic.CAR_CONTROL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controlLogic = ControlLogic(this)
        // Registers for eight event IDs, but onMessageReceive acts only on
        // VEHICLE_CONTROL_VERIFICATIONCODE.
        controlLogic!!.addListener1(this, ControlLogic.VEHICLE_CONTROL_INFO, ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE, ControlLogic.VEHICLE_CONTROL_EXECUTE, ControlLogic.VEHICLE_CONTROL_STARTTRIAL, ControlLogic.VEHICLE_CONTROL_CHANGE_BIND_MOBILE, ControlLogic.VEHICLE_CONTROL_CHECK_MOBILE, ControlLogic.VEHICLE_CONTROL_BIND_PSW, ControlLogic.VEHICLE_CONTROL_PAY_CHECK)
        StatusUtils.translucentStatusBar(this, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        // Inflated with no parent and then attached through setContentView.
        binding = DataBindingUtil.inflate(this.inflater, R.layout.activity_car_key, null, false)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        itemClickSetting()
        // Runs while cmd is still empty, so its reply passes the success check but triggers no
        // command.
        controlLogic!!.vehicleControlGetVerificationCode(
            VehicleLogic.getInstance().currentCarCord.serial_no)
    }

    fun itemClickSetting() {
        binding.imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                finish()
            }
        })
        // Each button passes a different two-character code to controlCar, behind the same 1500 ms
        // isTooWorryClick guard.
        binding.iv1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("02")
            }
        })
        binding.iv2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("01")
            }
        })
        binding.iv3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("0E")
            }
        })
        binding.iv4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("0D")
            }
        })
        binding.iv5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("13")
            }
        })
        binding.iv6.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500)) {
                    return
                }
                controlCar("1A")
            }
        })
    }

    /**
     * Only the id varies in the command; for example id "0E" gives "0005010E0100C8". A second
     * press before the reply arrives overwrites cmd, so the later command is the one sent.
     */
    fun controlCar(id: String) {
        // The command is kept until the verification code arrives in onMessageReceive
        cmd = "0005" + "01" + id + "01" + "00C8"
        controlLogic!!.vehicleControlGetVerificationCode(
            VehicleLogic.getInstance().currentCarCord.serial_no)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is ControlLogic) {
            if (eventID == ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE) {
                // Unchecked cast: args[0] must be a ServerBean, or this throws ClassCastException.
                val serverBean = args[0] as ServerBean<List<DiagIconEntity>?>
                if (serverBean.isSuc && cmd.isNotEmpty()) {
                    // runOnUiThread posts the toast to the UI thread whatever thread delivers the
                    // event. The toast appears before args[1] is checked.
                    runOnUiThread { Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show() }
                    // A null args[1] becomes an empty string, which fails the check below, so
                    // nothing is sent.
                    val lockCategory = args[1]?.toString() ?: ""
                    // The second "&"-separated part is used to build the order content
                    if (!StringUtils.isEmpty(lockCategory) && lockCategory.contains("&")) {
                        // Splitting "abc&123" gives ["abc", "123"], so result[1] is "123";
                        // dropLastWhile removes only empty strings at the end.
                        val result = lockCategory.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        Logger.d("key cmd:$cmd")
                        // Combines the pending command, the second part of the reply and the code
                        // from getMobileCode into the content string.
                        val msg = getOrderContent(cmd, result[1], getMobileCode(this))
                        Logger.d("key content:" + msg)
                        // The request carries two entries: the current car's serial_no and the
                        // built content.
                        val map = MapBuilder.create()
                            .put("serial_no",VehicleLogic.getInstance().currentCarCord.serial_no)
                            .put("content",msg)
                            .build()
                        carControlLogic.control(map)
                    }
                }
            }
        }
    }
}
