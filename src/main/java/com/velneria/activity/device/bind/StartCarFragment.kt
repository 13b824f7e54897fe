/*
 * Shows a start-car step inside BindDeviceActivity and controls that activity's next button.
 * onAttach keeps the host and onCreateView finds the button in the host layout, so both must run
 * before refreshUI, where visibility decides whether a tap advances the flow.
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
import com.renvenix.golo3.databinding.FragmentStartCarBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.Utils
import com.velneria.activity.device.bind.obd.BindDeviceActivity

class StartCarFragment : BaseFragment() {
    lateinit var bindDeviceActivity: BindDeviceActivity
    private lateinit var nextBtn: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindDeviceActivity = context as BindDeviceActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The button lives in the host activity's layout, not this fragment's view, and the !!
        // throws if it is not found there.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)!!
        val binding: FragmentStartCarBinding? = inflater?.let {
            DataBindingUtil.inflate(it, R.layout.fragment_start_car, null, false)
        }
        return binding?.root
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        // Enabled state and full opacity are restored on every call, visible or not, overriding
        // whatever state the button had before.
        nextBtn.setEnabled(true)
        nextBtn.setAlpha(1.0f)
        if (isVisible) {
            nextBtn.setText("下一步")
            nextBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated taps within 1.5 seconds
                    if (Utils.isTooWorryClick(1500)) {
                        return
                    }
                    bindDeviceActivity.successfulNext()
                }
            })
        } else {
            // Clearing the listener when hidden stops taps from calling successfulNext through
            // this step.
            nextBtn.setOnClickListener(null)
        }
    }
}
