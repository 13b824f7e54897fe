/*
 * Configures the main-screen shop tab with its title and clicked and unclicked icons, lets it open
 * without login, and supplies a ShopFragment built from the given bundle.
 */
package com.velneria.activity.main

import android.os.Bundle

import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity

class ShopHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity) {
    init {
        title = R.string.pre_mall_shop
        selectDrawable = R.drawable.icon_shop_click
        normalDrawable = R.drawable.icon_shop_unclick
        clickIsNeedLogin = false
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        return try {
            BaseFragment.newInstance(bundle,ShopFragment::class.java)
        }catch (e:Exception){
            null
        }
    }
}
