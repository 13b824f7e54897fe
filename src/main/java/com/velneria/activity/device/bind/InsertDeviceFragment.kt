/*
 * Shows an illustration and tip telling the user to insert the device, picked by
 * BindDeviceManager.bindType, inside BindDeviceActivity, and drives that activity's shared next
 * button. onAttach keeps the host activity and onCreateView takes its next_text view.
 * refreshUI(true) then installs a click handler calling successfulNext, and refreshUI(false)
 * removes it. As a result, the button only acts for this fragment while it is visible.
 */
package com.velneria.activity.device.bind

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.FragmentInsterDeviceBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.Utils
import com.velneria.activity.device.bind.obd.BindDeviceActivity

class InsertDeviceFragment : BaseFragment() {
    private lateinit var nextBtn: TextView
    lateinit var bindDeviceActivity: BindDeviceActivity

    //获取要绑定的Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        bindDeviceActivity = context as BindDeviceActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The host's layout must already contain next_text here, otherwise the !! throws; the view
        // is shared with the host, so its text and listener are set in refreshUI.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)!!
        val binding: FragmentInsterDeviceBinding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_inster_device, null, false)
        // Only the OBD and recorder types change the layout; any other bindType, including the key
        // type or null, keeps the layout's default image and tip.
        if (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE) {
            binding.insertDeviceImage.setImageResource(R.drawable.icon_insert_device)
            binding.insertDeviceTip.text = getString(R.string.pre_insert_device_tip)
        } else if (BindDeviceManager.bindType == BindDeviceManager.RECORDER_TYPE) {
            binding.insertDeviceImage.setImageResource(R.drawable.icon_insert_recorder)
            binding.insertDeviceTip.text = getString(R.string.pre_instert_recorder_tip)
        }
        return binding.root
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible);
        if (isVisible) {
            // The shared button's label is reset each time this fragment becomes visible, since
            // another page may have changed it.
            nextBtn.text = "下一步"
            nextBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // When Utils.isTooWorryClick(1500) returns true, the tap is ignored and
                    // successfulNext is not called.
                    if (Utils.isTooWorryClick(1500)) {
                        return
                    }
                    bindDeviceActivity.successfulNext()
                }
            })
        } else {
            // Removing the listener stops a hidden page from reacting to taps on the shared
            // button.
            nextBtn.setOnClickListener(null)
        }
    }
}
