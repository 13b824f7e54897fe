/*
 * Extends the base video list load by also requesting wifiLoggerLogic's normal data.
 */
package com.renvenix.golo3.dvr.act

class DrivingVideoFragment: VideoListFragment() {
    override fun loadData() {
        super.loadData()
        wifiLoggerLogic.getNormalData()
    }
}
