/*
 * Runs the base list loading, then calls wifiLoggerLogic.getHandLocalData for this list.
 */
package com.renvenix.golo3.dvr.act

class ManualLockingFragment : VideoListFragment() {

    override fun loadData() {
        super.loadData()
        wifiLoggerLogic.getHandLocalData()
    }
}
