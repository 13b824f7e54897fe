/*
 * Shows two list fragments as tabs, the trading record list first and the shop order list second,
 * and opens on the tab the caller asks for. The static start helper puts the tab index into the
 * intent as "type". onCreate reads that index back only after initTab has been given the titles
 * and fragments. The two lists are matched by position, so they must stay in the same order.
 */
package com.velneria.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.TabActivity

class OrderTabActivity : TabActivity() {
    private val tabs = listOf("车辆控制", "商城订单")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, so a launch without a type opens on the trading record tab.
        val type = intent.getIntExtra("type", 0)
        try{
            val fragmentList: MutableList<Fragment> = mutableListOf()
            fragmentList.add(BaseFragment.newInstance(null, TradingRecordFragment::class.java))
            fragmentList.add(BaseFragment.newInstance(null, ShopOrderFragment::class.java))

            initTab(
                R.drawable.six_back,
                R.string.pre_my_orders,
                tabs,
                fragmentList,
                *intArrayOf()
            )
            setCurrentPoint(type)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * JvmOverloads also gives Java callers a start(context) form that uses type 0.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: Int = 0) {
            context.startActivity(Intent(context, OrderTabActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

}
