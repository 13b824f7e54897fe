/*
 * Lists the user's vehicles in a recycler view, and opening an entry leads to either device
 * details or a card-flow web page, depending on the "type" extra. onCreate builds the list,
 * inflates the layout, reads the type and wires the add-device button. onResume reloads the
 * vehicles from VehicleLogic each time the screen returns. refreshAdapter creates the adapter only
 * once and afterwards just swaps its data.
 */
package com.velneria.activity.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.PreDeviceListLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.velneria.activity.mine.extraDevice.DeviceInfo1Activity

class DeviceListActivity : BaseActivity() {

    /**
     * Starts as DEVICE_INFO_TYPE. onCreate overwrites it from the intent, and the item click reads
     * it to choose where to go.
     */
    private var type: Int = DEVICE_INFO_TYPE

    //UI
    private lateinit var mMyRecyclerView: MyRecyclerView
    /**
     * Stays null until the first onResume, so refreshAdapter uses it to tell the first fill from
     * later refreshes.
     */
    private var adapter1: MyRecyclerViewAdapter1<Vehicle>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMyRecyclerView = MyRecyclerView.Builder(this)
                .itemDecoration(BaseListDecoration(context, 1, R.drawable.six_height_24_driver))
                .build()

        val binding: PreDeviceListLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.pre_device_list_layout, null, false)
        initView(R.drawable.six_back, R.string.pre_my_devices, binding.root)

        // A missing extra falls back to DEVICE_INFO_TYPE, so an intent without "type" behaves like
        // start(context).
        type = intent.getIntExtra("type", DEVICE_INFO_TYPE)
        // Taken together with the check below, FLOW_TYPE hides the add-device button, and any
        // other value, such as 1 or an unknown 3, shows it.
        if (type == FLOW_TYPE) {
            binding.findDeviceImg.visibility = View.GONE
        }

        mMyRecyclerView.intoOtherViewGroupMatchParent(binding.listLayout)
        if (type != FLOW_TYPE) {
            binding.findDeviceImg.visibility = View.VISIBLE
        }
        binding.findDeviceImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // A tap within 1500 ms of the previous throttled click is dropped, so a double tap
                // opens the add-device page only once.
                if (Utils.isTooWorryClick(1500L)) {
                    return
                }

                IntentUtils.startIntent(this@DeviceListActivity, UriConstants.appAddDevice)
            }
        })
    }

    /**
     * The first call builds the adapter with its click handler and attaches it. Later calls only
     * pass the new list to the existing adapter, so the handler and the recycler binding stay in
     * place.
     */
    private fun refreshAdapter(vehicles: List<Vehicle>) {
        if (adapter1 != null) {
            adapter1?.setNewData(vehicles)
            return
        }

        val adapter = MyRecyclerViewAdapter1<Vehicle>(R.layout.device_item_layout, 11, vehicles)
        adapter.itemClick{ _, position ->
            if (Utils.isTooWorryClick()) {
                return@itemClick
            }

            val vehicle = adapter.getItem(position) as Vehicle
            // Only DEVICE_INFO_TYPE opens device details. Every other value, FLOW_TYPE included,
            // opens CardFlowWebViewActivity.
            if (type == DEVICE_INFO_TYPE)
                DeviceInfo1Activity.start(this, vehicle)
            else
                CardFlowWebViewActivity.start(this, vehicle)
        }

        mMyRecyclerView.setBaseAdapter(adapter)
        adapter1 = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reading the vehicles on every resume lets one added through the add-device page show up
        // when the user comes back.
        val vehicles: List<Vehicle> = VehicleLogic.getInstance().carCords1
        refreshAdapter(vehicles)
    }

    companion object {
        val DEVICE_INFO_TYPE = 1
        val FLOW_TYPE = 2

        /**
         * Opens the list in device-info mode.
         */
        fun start(context: Context?) {
            start(context, DEVICE_INFO_TYPE)
        }

        fun start(context: Context?, type: Int?) {
            val intent = Intent(context, DeviceListActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

    }
}
