/*
 * Supplies the bottom-menu tab that shows HPFragment. The init block sets the tab's label and its
 * two icons and lets the tab open without login. getFragment builds the fragment and returns null
 * if building it throws.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

/**
 * @Description : 首页.
 *
 */
class HPHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {
    init {
        title = R.string.tab_home_page
        selectDrawable = R.drawable.mtab1
        normalDrawable = R.drawable.mtab1x
        clickIsNeedLogin = false
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        var fragment: BaseFragment?
        fragment = try {
            BaseFragment.newInstance(bundle, HPFragment::class.java)
        } catch (e: Exception) {
            null
        }
        return fragment
    }
}
