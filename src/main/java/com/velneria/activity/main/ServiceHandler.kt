/*
 * Sets up the service tab: its title and icons, a Service1Fragment created on demand, and whether
 * its menu entry is shown based on the current car. It subscribes to the VehicleLogic singleton
 * for car-switch events during construction and unsubscribes in onDestroy. Visibility is rechecked
 * on each switch and on each resume.
 */
package com.velneria.activity.main

import android.os.Bundle

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.PropertyListener

/**
 * 首页服务
 */
class ServiceHandler(superActivity: BaseActivity) : MainBaseHandler(superActivity), PropertyListener {

    private var service1Fragment: Service1Fragment? = null
    // 57: vehicle switch event
    private val vehicleLogic = VehicleLogic.getInstance().also {
        // Registration happens during field initialisation, so switch events can reach this
        // handler as soon as it is constructed.
        it.addListener1(this, VehicleLogic.SWITCH_CAR)
    }

    init {
        title = R.string.proc_setp_ser
        selectDrawable = R.drawable.service_main_select
        normalDrawable = R.drawable.service_main
    }

    override fun getFragment(bundle: Bundle?): BaseFragment? {
        // Any exception from creation or the cast returns null, and the field keeps its earlier
        // value.
        return try {
            service1Fragment = BaseFragment.newInstance(bundle, Service1Fragment::class.java) as Service1Fragment
            service1Fragment
        } catch (e: Exception) {
            null
        }
    }

    override fun userVisible(isVisible: Boolean) {
        super.userVisible(isVisible)
        if (isVisible) {
            // Reset on every return to this tab.
            service1Fragment?.isLoad = false
        }
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        when (sender) {
            is VehicleLogic -> if (eventID == VehicleLogic.SWITCH_CAR) {
                visibleOrGone()
            }
        }
    }

    /**
     * 判断商用车隐藏
     */
    private fun visibleOrGone() {
        // When no current car is set, the menu visibility is left unchanged.
        VehicleLogic.getInstance().currentCarCord?.let {
            visibleMenuView(!(it.isCommercial()))
        }
    }

    override fun onResume() {
        super.onResume()
        visibleOrGone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the singleton from calling this handler after it is destroyed.
        vehicleLogic.removeListener(this)
    }
}
