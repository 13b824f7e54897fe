/*
 * Handles the retry button on the Bluetooth failure panel. It picks an action from the Int tag
 * that blueFailShow last stored on againScanBlueText.
 */
package com.velneria.activity.device.bind.obd

import android.view.View
import com.renvenix.golo3.databinding.FragmentScanDeviceBinding
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils

class BlueAgainClickListener(private val intervalTime: Long, private val view: View,
                             private val binding: FragmentScanDeviceBinding,
                             private val fragment: ScanDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        // Tags 1, 2 and 3 open system screens with request codes 3000, 2000 and 16775577, and
        // onActivityResult matches those codes. Tag 5 redraws the layout and rescans. Type 4 hides
        // this button instead of tagging it.
        when (binding.againScanBlueText.tag as Int) {
            1 -> // 去设置
                IntentUtils.startSetting(fragment, 3000)
            2 -> // 打开位置服务
                IntentUtils.startLocation(fragment, 2000)
            3 -> // 打开蓝牙
                IntentUtils.startBlue(fragment, 16775577)
            5 -> { // 重新扫描
                fragment.changeType()
                fragment.scan()
            }
        }
    }
}
