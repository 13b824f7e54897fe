/*
 * Supplies the bottom-menu tab that shows MaintenanceCarFragment, labelled with
 * pre_maintenance_car. The init block sets the label and the two icons and lets the tab open
 * without login. getFragment builds the fragment and returns null if building it throws.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

/**
 * @Description : 我的车辆.
 *
 */
class MaintenanceCarHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {
    init {
        title = R.string.pre_maintenance_car
        selectDrawable = R.drawable.icon_maintenance_car_click
        normalDrawable = R.drawable.icon_maintenance_car_unclick
        clickIsNeedLogin = false
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        var fragment: BaseFragment?
        fragment = try {
            BaseFragment.newInstance(bundle, MaintenanceCarFragment::class.java)
        } catch (e: Exception) {
            null
        }
        return fragment
    }
}
