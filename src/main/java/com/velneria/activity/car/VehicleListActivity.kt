/*
 * Shows the vehicles held by the VehicleLogic singleton as a vertical list inside the layout's
 * list container. A tap on a row opens VehicleInfo1Activity for that vehicle.
 */
package com.velneria.activity.car

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.PreDeviceListLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1

class VehicleListActivity : BaseActivity() {

    private lateinit var mMyRecyclerView: MyRecyclerView
    private var adapter1: MyRecyclerViewAdapter1<Vehicle>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val instance = VehicleLogic.getInstance()

        // Builds the list with a light background and a vertical divider drawable between items
        // before it is placed into the inflated layout.
        mMyRecyclerView = MyRecyclerView.Builder(this)
                .bgColor(WindowUtils.getColor(R.color.color_f3f3f3))
                .itemDecoration(
                        BaseListDecoration(this, RecyclerView.VERTICAL, R.drawable.six_height_24_driver1))
                .build()
        val binding = DataBindingUtil.inflate<PreDeviceListLayoutBinding>(inflater, R.layout.pre_device_list_layout, null, false)
        initView(R.drawable.six_back, R.string.pre_my_vehicles, binding.root)
        // The list is inserted into binding.listLayout to fill its parent, so it must come after
        // the layout is inflated and passed to initView.
        mMyRecyclerView.intoOtherViewGroupMatchParent(binding.listLayout)
        val carCords = instance.carCords
        refreshAdapter(carCords)
    }

    /**
     * The first call creates the adapter, its click handler and the list binding; later calls only
     * replace the data through setNewData, so the click handler is never registered twice.
     */
    private fun refreshAdapter(vehicles: List<Vehicle>) {
        if (adapter1 != null) {
            adapter1!!.setNewData(vehicles)
        } else {
            adapter1 = MyRecyclerViewAdapter1(R.layout.cars_item_layout, 39, vehicles)
            // The item is looked up by position at click time, so after setNewData a tap still
            // opens the vehicle now shown in that row.
            adapter1!!.itemClick { view, position ->
                VehicleInfo1Activity.start(context, adapter1!!.getItem(position) as Vehicle)
            }
            mMyRecyclerView.setBaseAdapter(adapter1 as MyRecyclerViewAdapter1<*>)
        }
    }
}
