/*
 * Hosts NewCarFragment in R.id.body_layout with fromType set to "1", after coloring the status bar
 * with ybp_bg.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils

class RealTripActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.ybp_bg))
        initView(null)
        val bundle = Bundle()
        bundle.putString("fromType", "1")
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and another add would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.body_layout, BaseFragment.newInstance(bundle, NewCarFragment::class.java))
                    .commitAllowingStateLoss()
        }
    }
}
