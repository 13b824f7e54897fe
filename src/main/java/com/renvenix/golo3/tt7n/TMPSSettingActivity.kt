/*
 * Shows and edits the three tyre-monitor alarm limits (upper pressure, lower pressure and upper
 * temperature) for the Bluetooth device whose address comes in the launching intent. onCreate
 * loads the stored limits into both the screen labels and the three fields. Each picker callback
 * then changes one field, saves it, and writes all three fields to the device through
 * CmdUtils.setParam. Because every write carries the full set, the fields must be loaded before
 * any picker can fire. Two further rows open the tyre-change screen for the same address and a web
 * help page.
 */
package com.renvenix.golo3.tt7n

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.general.blue.BleService
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsSettingBinding
import com.renvenix.golo3.tt7n.service.CmdUtils
import com.renvenix.golo3.tt7n.service.Constants
import com.renvenix.golo3.tt7n.view.PickerViewUtils

import java.math.BigDecimal

class TMPSSettingActivity : BaseActivity() {

    /**
     * Target device address. It stays null when the extra is absent, and is passed on unchanged to
     * BleService.write and to the tyre-change screen.
     */
    private  var address: String?=null
    private lateinit var binding: ActivityTmpsSettingBinding

    /**
     * Current limits sent with every write. The initial values match the fallbacks used when
     * nothing is stored, and onCreate overwrites them.
     */
    private var maxSetPressure = 3.3f
    private var minSetPressure = 1.7f
    private var maxSetTemperature = 80

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        address=intent.getStringExtra("address")

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_setting, null, false)
        initView(R.drawable.six_back, "报警设置", binding.root)
        binding.titlePressureMax.setOnClickListener(this)
        binding.titlePressureMin.setOnClickListener(this)
        binding.temperatureMax.setOnClickListener(this)
        binding.titleTyreChange.setOnClickListener(this)
        binding.titleInstructions.setOnClickListener(this)

        // Stored values win; 80, 3.3 and 1.7 are used only when nothing has been saved yet.
        val temperatureMax =
            Constants.getSpValueInt(Constants.KEY_TYREDEVICE_TEMPERATURE_MAX, 80)
        val pressureMax =
            Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MAX, 3.3f)
        val pressureMin =
            Constants.getSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MIN, 1.7f)
        binding.pressureMaxvalue.setText(
            "$pressureMax Bar"
        )
        binding.pressureMinvalue.text = "$pressureMin Bar"
        binding.valueTemp.text = "$temperatureMax ℃"
        // Keeps the fields in line with what is shown, so a write from one picker resends the
        // other two limits as stored.
        maxSetPressure = pressureMax
        minSetPressure = pressureMin
        maxSetTemperature = temperatureMax

    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.title_pressure_max -> {
                showPreMaxEdit()
            }
            R.id.title_pressure_min -> {
                showPreMinEdit()
            }
            R.id.temperature_max -> {
                showTempMaxEdit()
            }
            R.id.title_tyre_change -> {
                TMPSChangeTyreActivity.start(this@TMPSSettingActivity,address)
            }

            R.id.title_instructions -> {
                UrlWebViewActivity.start(
                    this@TMPSSettingActivity,
                    WebViewEntity.create(
                        "使用说明",
                        "https://h5.tyre-help.example/?action=common_problem.taiya_spec"
                    )
                )
            }
        }
    }

    /**
     * Lets the user pick the upper pressure limit, in 0.1 bar steps.
     */
    private fun showPreMaxEdit() {

        // Builds 35 labels from 2.6 to 6.0 bar, with 3.3 carrying the default marker. Because of
        // that marker, a choice is identified by its position and not by parsing its text.
        val preMaxArray= ArrayList<String>()
        var decimal = BigDecimal(2.6)
        while (decimal.toFloat() <= 6.0f) {
            if(decimal.toFloat()==3.3f){
                preMaxArray.add("${decimal.toFloat()} Bar(默认)")

            }else{
                preMaxArray.add("${decimal.toFloat()} Bar")

            }
            // setScale(1) after each step snaps the sum back to one decimal, so the float tests
            // against 6.0 and 3.3 see exact tenths.
            decimal = decimal.add(BigDecimal(0.1)).setScale(1, BigDecimal.ROUND_HALF_DOWN)
        }

        val picker = PickerViewUtils.createStringPicker(this, preMaxArray, "")
        picker.setOnItemPickListener { index, item ->
            val maxPressure = BigDecimal(2.6).add( BigDecimal(0.1).multiply(BigDecimal(index)))
            maxSetPressure = maxPressure.setScale(1, BigDecimal.ROUND_HALF_DOWN).toFloat()
            Log.d("setting", "设置 maxP:$maxSetPressure")
            binding.pressureMaxvalue.setText(item)
            // Persisted so onCreate shows it next time; the device write then pairs it with the
            // current lower-pressure and temperature limits.
            Constants.saveSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MAX, maxSetPressure)
            BleService.write(
                address,
                CmdUtils.setParam(
                    maxSetPressure,
                    minSetPressure,
                    maxSetTemperature
                )
            )

        }
        picker.show()
    }


    private fun showPreMinEdit() {
        val preMinArray= ArrayList<String>()
        // Builds 31 labels from 0.9 to 3.9 bar, with 1.7 marked as default; the string
        // constructors keep each step an exact tenth.
        var decimal = BigDecimal("0.9")
        while (decimal.toFloat() <= 3.9f) {
            if(decimal.toFloat()==1.7f){
                preMinArray.add("${decimal.toFloat()} Bar(默认)")

            }else{
                preMinArray.add("${decimal.toFloat()} Bar")

            }
            decimal = decimal.add(BigDecimal("0.1")).setScale(1, BigDecimal.ROUND_HALF_DOWN)
        }
        val picker = PickerViewUtils.createStringPicker(this, preMinArray, "")
        picker.setOnItemPickListener { index, item ->

            val minPressure = BigDecimal("0.9").add( BigDecimal("0.1").multiply(BigDecimal(index)))
            minSetPressure = minPressure.setScale(1, BigDecimal.ROUND_HALF_DOWN).toFloat()
            Log.d("setting", "设置 minP:$minSetPressure")
            binding.pressureMinvalue.setText(item)
            Constants.saveSpValueFloat(Constants.KEY_TYREDEVICE_PRESSURE_MIN, minSetPressure)
            BleService.write(
                address,
                CmdUtils.setParam(
                    maxSetPressure,
                    minSetPressure,
                    maxSetTemperature
                )
            )
        }
        picker.show()
    }

    private fun showTempMaxEdit() {
        val tempMaxArray= ArrayList<String>()
        // Builds 21 entries from 70 to 90 ℃, with 80 marked as default.
        for (i in 70..90) {
            if(i==80){
                tempMaxArray.add("${i} ℃(默认)")

            }else{
                tempMaxArray.add("${i} ℃")

            }
        }

        val picker = PickerViewUtils.createStringPicker(this, tempMaxArray, "")
        picker.setOnItemPickListener { index, item ->
            maxSetTemperature = 70 + index
            binding.valueTemp.setText(item)
            Log.d("setting", "设置 minP:$maxSetTemperature")
            Constants.saveSpValueInt(Constants.KEY_TYREDEVICE_TEMPERATURE_MAX, maxSetTemperature)

            BleService.write(
                address,
                CmdUtils.setParam(
                    maxSetPressure,
                    minSetPressure,
                    maxSetTemperature
                )
            )

        }
        picker.show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bleAddress: String?) {
            val intent = Intent(context, TMPSSettingActivity::class.java)
            intent.putExtra("address",bleAddress)
            context.startActivity(intent)
        }
    }
}
