/*
 * Configures the "mine" tab's title and icons and creates MineFragment with the given bundle for
 * the main screen.
 */
package com.velneria.activity.main

import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

/**
 * @Description : 我的.
 *
 */
class MineHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {
    init {
        title = R.string.tab_mine
        selectDrawable = R.drawable.mtab5
        normalDrawable = R.drawable.mtab5x
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        return try {
            // If newInstance throws, the exception is dropped and null is returned, so this tab
            // has no fragment.
            BaseFragment.newInstance(bundle, MineFragment::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
