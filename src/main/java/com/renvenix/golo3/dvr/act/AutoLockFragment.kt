/*
 * Loads the base video list, then also requests auto-lock data.
 */
package com.renvenix.golo3.dvr.act

/**
 *
 * @function 自动定点加锁
 *
 */
class AutoLockFragment :VideoListFragment(){
    override fun loadData() {
        super.loadData()
        wifiLoggerLogic.getAutoLockData()
    }
}
