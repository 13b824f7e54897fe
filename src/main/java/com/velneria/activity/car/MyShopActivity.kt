/*
 * Opens a recycler-view screen with a back icon and the maintenance-plant title, after first
 * running VehicleUtils.checkTransCarCord on this activity.
 */
package com.velneria.activity.car

import android.os.Bundle

import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.RecyclerViewActivity
import com.velneria.model.MaintenanceShopModel
import com.velneria.utils.VehicleUtils

class MyShopActivity : RecyclerViewActivity(){
    var model :MaintenanceShopModel ? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VehicleUtils.checkTransCarCord(this)
        initRecyclerView(R.drawable.six_back,R.string.pre_my_maintenance_plant,create())
    }


    private fun loadData() {
        // Shows the loading text taken from the adapter library's string resources.
        showLoadView(com.chad.library.R.string.loading)
    }
}
