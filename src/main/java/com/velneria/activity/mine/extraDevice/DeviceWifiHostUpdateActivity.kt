/*
 * Edits the vehicle device's Wi-Fi hotspot name and password. onCreate resolves the vehicle,
 * builds two EditText rows into itemLayout, creates a WifiPresenter from the vehicle's serial
 * number and asks it for the current hotspot. refreshWifi then fills the edit fields with the
 * returned name and password. Tapping settingText sends the current text of both fields to
 * setWifiHot.
 */
package com.velneria.activity.mine.extraDevice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.WifiHot
import com.renvenix.golo3.databinding.SixWifiUpdateBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.input.InputBuilder
import com.velneria.presenter.wifi.WifiPresenter
import com.velneria.presenter.wifi.WifiSettingContract
import com.velneria.utils.VehicleUtils
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

class DeviceWifiHostUpdateActivity : BaseActivity(), WifiSettingContract.View {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeviceWifiHostUpdateActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var vehicle: Vehicle? = null
    private var wifiPresenter: WifiPresenter? = null
    private lateinit var binding: SixWifiUpdateBinding

    private var hotNameView: BaseView? = null
    private var hotPswView: BaseView? = null
    private var hotNameEdit: EditText? = null
    private var hotPswEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May yield null; then no presenter is created, and the setting button does nothing
        // because its handler uses a safe call.
        vehicle = VehicleUtils.checkTransCarCord(this)
        val binding: SixWifiUpdateBinding =
            DataBindingUtil.inflate(inflater, R.layout.six_wifi_update, null, false)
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

        // The edit fields are kept as fields because refreshWifi writes into them and the click
        // handler reads them.
        hotNameEdit = EditText(this)
        hotNameView = BaseView(this).left(R.string.pre_hot_point_name)
            .right(hotNameEdit)
        hotPswEdit = EditText(this)
        hotPswView = BaseView(this).left(R.string.pre_hot_point_psw)
            .right(hotPswEdit)
        BaseViewUtils.addItems(this, mutableListOf(hotNameView!!, hotPswView!!), binding.itemLayout, null)


        binding.settingText.setOnClickListener {
            wifiPresenter?.setWifiHot(hotNameEdit?.text.toString(), hotPswEdit?.text.toString())
        }
        this.binding = binding
        // If the vehicle is null, wifiPresenter stays null. If serial_no is null, the return exits
        // onCreate itself, so the getWifiHot request below is skipped as well.
        wifiPresenter = vehicle?.run { WifiPresenter(this@DeviceWifiHostUpdateActivity,serial_no ?: return) }
        wifiPresenter?.getWifiHot()
    }

    override fun refreshWifi(wifiHot: WifiHot) {
        wifiHot?.run {
            // The name input is set up with length(30), and the password input with length(20) and
            // isChinese(false). Each handlerEdit call gets its edit field and the value reported
            // by the presenter.
            InputBuilder().length(30).handlerEdit(hotNameEdit, wifi_name)
            InputBuilder().length(20).isChinese(false)
                .handlerEdit(hotPswEdit, wifi_password)
        }
    }

    override fun resetWifiStatus() {

    }
}
