/*
 * Shows the device hotspot state for the current vehicle: an on/off switch, the serial number, and
 * the hotspot name and password in bold. The WifiPresenter is built from the vehicle's serial
 * number in onCreate. onResume asks it for the hotspot each time the screen comes back, so the
 * values are refetched after returning from DeviceWifiHostUpdateActivity. User taps on the switch
 * call setWifiHotState and the reset button calls resetWifi. refreshWifi and resetWifiStatus are
 * the presenter's callbacks into this view.
 */
package com.velneria.activity.mine.extraDevice

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.WifiHot
import com.renvenix.golo3.databinding.SixWifiSettingBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.presenter.wifi.WifiPresenter
import com.velneria.presenter.wifi.WifiSettingContract
import com.velneria.utils.VehicleUtils
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

class DeviceWifiHotSettingActivity : BaseActivity(), WifiSettingContract.View {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeviceWifiHotSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var vehicle: Vehicle? = null
    private var wifiPresenter: WifiPresenter? = null
    private var checkBox: CheckBox? = null
    private lateinit var binding: SixWifiSettingBinding
    private var hotNameView: BaseView? = null
    private var hotPswView: BaseView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicle = VehicleUtils.checkTransCarCord(this)
        val binding: SixWifiSettingBinding =
            DataBindingUtil.inflate(inflater, R.layout.six_wifi_setting, null, false)
        initView(
            R.drawable.six_back,
            R.string.pre_hot_point_setting,
            binding.root
        )
        DrawableUtils.createColorState(
            WindowUtils.getColor(R.color.color_03B097_press),
            WindowUtils.getColor(R.color.color_03B097)
        )?.let { bg ->
            DrawableUtils.setRectangleGradient4HalfRadius(
                binding.settingText, bg
            )
        }
        // Gives resetText an outline style; the last argument is the dp_2 dimension truncated to
        // an Int.
        DrawableUtils.setRectangleGradient4HalfRadius(
            binding.resetText, null, WindowUtils.getColor(R.color.color_03B097),
            WindowUtils.getDip(R.dimen.dp_2).toInt()
        )
        checkBox = layoutInflater.inflate(R.layout.six_switch_btn, null) as CheckBox
        // Only presses by the user reach the presenter. Setting isChecked from refreshWifi or
        // resetWifiStatus also fires this listener, but isPressed is false then, so no request
        // loops back.
        checkBox?.setOnCheckedChangeListener { button, isChecked ->
            if(!button.isPressed)
                return@setOnCheckedChangeListener
            this.wifiPresenter?.setWifiHotState(isChecked)
        }
        BaseViewUtils.addItems(
            this, BaseView(this).left(R.string.pre_hot_point).right(checkBox),
            binding.itemLayout1, null
        )
        BaseViewUtils.addItems(
            this, BaseView(this).left(R.string.pre_serial_no).right(vehicle?.serial_no),
            binding.itemLayout2, null
        )
        hotNameView = BaseView(this).left(R.string.pre_hot_point_name)
            .rightColor(WindowUtils.getColor(R.color.color_black))
        hotPswView = BaseView(this).left(R.string.pre_hot_point_psw)
            .rightColor(WindowUtils.getColor(R.color.color_black))
        BaseViewUtils.addItems(this, mutableListOf(hotNameView!!, hotPswView!!), binding.itemLayout3, null)
        binding.settingText.setOnClickListener {
            DeviceWifiHostUpdateActivity.start(this)
        }
        binding.resetText.setOnClickListener {
            this.wifiPresenter?.resetWifi()
        }
        this.binding = binding
        // A null vehicle or serial_no leaves the presenter null. Every presenter call in this
        // class is a safe call, so the switch and reset button then do nothing.
        wifiPresenter = vehicle?.run { WifiPresenter(this@DeviceWifiHotSettingActivity,serial_no ?: return) }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first show, and it is where the screen first gets its data, because
        // onCreate does not fetch.
        wifiPresenter?.getWifiHot()
    }

    override fun refreshWifi(wifiHot: WifiHot) {
        wifiHot?.run {
            // Only wifi_status == 1 counts as on; any other value leaves the switch off.
            checkBox?.isChecked = wifi_status == 1
            hotNameView?.right(wifi_name)
            (hotNameView?.rightView as TextView).setTypeface(null, Typeface.BOLD)
            hotPswView?.right(wifi_password)
            (hotPswView?.rightView as TextView).setTypeface(null, Typeface.BOLD)
        }
    }

    override fun resetWifiStatus() {
        val checked = checkBox?.isChecked
        // Flips the switch back: checked true becomes false and the reverse. Because the change is
        // programmatic, the listener returns before calling setWifiHotState.
        checkBox?.isChecked = !checked!!
    }
}
