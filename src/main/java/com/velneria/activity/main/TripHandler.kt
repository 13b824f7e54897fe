/*
 * Describes the trip tab for the main screen: its title, its selected and normal icons, and the
 * TripFragment it opens.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

class TripHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity)   {

    init {
        this.title = R.string.six_trip_main
        this.selectDrawable = R.drawable.six_trip_main_select
        this.normalDrawable = R.drawable.six_trip_main
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        // Any exception from newInstance yields null instead of reaching the caller.
        try {
            return BaseFragment.newInstance(bundle, TripFragment::class.java)
        } catch (e: Exception) {
            return null
        }

    }
}
