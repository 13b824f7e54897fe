/*
 * Runs the base list loading, then calls wifiLoggerLogic.getCatchData for this list.
 */
package com.renvenix.golo3.dvr.act

class ParkingVideoFragment : VideoListFragment() {

    override fun loadData() {
        super.loadData()
        wifiLoggerLogic.getCatchData()
    }
}
