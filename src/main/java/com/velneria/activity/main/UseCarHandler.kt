/*
 * Describes the use-car tab with its title and icons, creating a UseCarFragment when the tab is
 * opened.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

class UseCarHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {

    init {
        this.title = R.string.pre_use_car
        this.selectDrawable = R.drawable.mtab2
        this.normalDrawable = R.drawable.mtab2x
        // The use-car tab does not need a login to open; TripHandler keeps the default.
        clickIsNeedLogin = false
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        // Any failure in newInstance is turned into a null fragment for the caller to handle.
        try {
            return BaseFragment.newInstance(bundle, UseCarFragment::class.java)
        } catch (e: Exception) {
            return null
        }

    }
}
