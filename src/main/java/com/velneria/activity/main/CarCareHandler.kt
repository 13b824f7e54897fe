/*
 * Main-screen tab handler that supplies a CarCareFragment and sets the tab title, selected and
 * normal icons, and no login needed on click.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

class CarCareHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        var baseFragment: BaseFragment?
        try {
            // Any failure creating the fragment yields null instead of an exception.
            baseFragment = BaseFragment.newInstance(bundle, CarCareFragment::class.java)
        } catch (e: Exception) {
            baseFragment = null
        }

        return baseFragment
    }

    init {
        title = R.string.pre_maintenance_car
        selectDrawable = R.drawable.mtab3
        normalDrawable = R.drawable.mtab3x
        clickIsNeedLogin = false
    }
}
