/*
 * Hosts the fragment that submits vehicle and logger info, on a screen with a green status bar, a
 * back icon and a title. The fragment is added only on first creation, because after recreation
 * the fragment manager restores it on its own.
 */
package com.velneria.activity.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.AddCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.activity.device.bind.recorder.SubmitVehicleAndLoggerInfoFragmentX

class AddCarActivity : BaseActivity() {

    private var binding: AddCarLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated without a parent and its root is handed to initView as the
        // screen body.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_car_layout, null, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        initView(R.drawable.six_back, R.string.add_car_title, binding?.root)
        // On recreation the saved fragment already sits in body_layout, so adding it again would
        // stack a duplicate.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().add(R.id.body_layout,
            BaseFragment.newInstance(null, SubmitVehicleAndLoggerInfoFragmentX::class.java)).commitAllowingStateLoss()
    }

}
