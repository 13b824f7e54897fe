/*
 * Hosts TripFragment in body_layout under a green status bar.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils

class TripActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        initView(null)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState != null) return
        val fragment = BaseFragment.newInstance(null, TripFragment::class.java)
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        supportFragmentManager.beginTransaction().add(R.id.body_layout,fragment).commitAllowingStateLoss()
    }

}
