/*
 * Offers two rows for choosing passenger (type 0) or commercial (type 1) vehicles, confirms the
 * pick in a dialog, then opens FindDeviceActivity with that type and closes itself.
 */
package com.velneria.activity.device

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.SixCarChooseTypeLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.Utils

/**
 * @description 选择车辆类型
 */
class ChooseDeviceTypeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generic inflate result is cast to the generated binding so nextLayout and
        // nextLayout1 are reachable; its root becomes the screen body in initView.
        val rootView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this), R.layout.six_car_choose_type_layout, null, false
        ) as SixCarChooseTypeLayoutBinding
        initView(R.drawable.six_back, R.string.pre_device_choose_type, rootView.root)
        rootView.nextLayout.setOnClickListener {
            // Utils.isTooWorryClick drops rapid repeat taps, so one tap burst opens only one
            // dialog.
            if (Utils.isTooWorryClick()) return@setOnClickListener
            showCarType(0)
        }

        rootView.nextLayout1.setOnClickListener {
            if (Utils.isTooWorryClick()) return@setOnClickListener
            showCarType(1)
        }
    }

    /**
     * type 0 shows the passenger-car wording and any other value the commercial-vehicle wording,
     * and the same value is handed unchanged to FindDeviceActivity.start.
     */
    private fun showCarType(type: Int) {
        MaterialDialog.Builder(this@ChooseDeviceTypeActivity)
            .title("车辆类型")
            .content("是否确认选择" + (if (type == 0) "乘用车" else "商用车"))
            .negativeText("取消")
            .positiveText("确认")
            .onPositive { dialog, _ ->
                FindDeviceActivity.start(
                    this@ChooseDeviceTypeActivity,
                    type
                )
                dialog?.dismiss()
                // Finishing right after the launch means going back from FindDeviceActivity skips
                // this picker; choosing cancel leaves the user here.
                finish()
            }.show()
    }
}
