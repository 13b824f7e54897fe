/*
 * Shows the list of new-energy cars tied to the current vehicle's serial number and opens a web
 * page for a tapped car. onCreate creates the logic object, subscribes to its car-list event,
 * inflates the layout and keeps the screen on, then calls getNewEnergyCar to set up the
 * RecyclerView and send the request. The reply comes back through onMessageReceive, which rebuilds
 * the car rows from the response. Two item adapters share one FastAdapter: car rows first, then a
 * footer that can show a progress row.
 */
package com.velneria.activity.newenergy

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.newenergy.NewEnergyLogic
import com.renvenix.golo3.business.logic.newenergy.NewEnergyResponse
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ActivityNewEnergyBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.orhanobut.logger.Logger
import com.velneria.activity.main.NewEnergyCarItem
import com.velneria.utils.ProgressItem

class NewEnergyActivity : BaseActivity(){
    private lateinit var mBinding: ActivityNewEnergyBinding
    private var cmd = ""
    private lateinit var newEnergyLogic: NewEnergyLogic
    val itemAdapter: ItemAdapter<NewEnergyCarItem> = ItemAdapter<NewEnergyCarItem>()
    val footerAdapter: ItemAdapter<ProgressItem> = ItemAdapter<ProgressItem>()
    /**
     * The list order puts every car row before the footer adapter, so a progress row always sits
     * under the cars.
     */
    val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(listOf(itemAdapter, footerAdapter))
    private var controlLogic: ControlLogic? = null
    /**
     * Holds the rows built from the latest response; onLoadMore appends this same list again.
     */
    var itemList: List<NewEnergyCarItem> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newEnergyLogic =
            NewEnergyLogic(context)
        // The listener is registered before getNewEnergyCar sends the request, so the reply event
        // reaches onMessageReceive.
        newEnergyLogic.addListener1(this, NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST)
        StatusUtils.translucentStatusBar(this, false)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_008875))
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_new_energy, null, false)
        setContentView(mBinding.root)
        // Keeps the display on for as long as this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getNewEnergyCar()
    }

    /**
     * 获取新能源车列表
     */
    private fun getNewEnergyCar() {
        mBinding.rvCar.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false)
        mBinding.rvCar.adapter = fastAdapter
        // The handler returns false, so FastAdapter treats the click as not consumed.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int ->
            if (item is NewEnergyCarItem){
                // The page address is the car's infoUrl with the login token appended directly,
                // with no separator added.
                UrlWebViewActivity.start(
                    this@NewEnergyActivity,
                    StringBuilder("").append(item.newEnergyCar?.infoUrl).append(GoloInterface.login_token)
                        .toString()
                )
            }
            false
        }
        val map = ArrayMap<String, String>()
        val currentCarCord = VehicleLogic.getInstance().currentCarCord
        // With no current car, an empty serial_no is still sent and the request goes ahead.
        val serial_no: String = currentCarCord?.serial_no ?: ""
        map["serial_no"] = serial_no
        newEnergyLogic.getNewEnergyCarList(map)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is NewEnergyLogic){
            if (eventID == NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST){
                // Expects the first event argument to be a ServerBean; any other type throws a
                // ClassCastException here.
                val data = args[0] as ServerBean<NewEnergyResponse>
                Logger.d("data?.total" + data.data?.total)
                // Wraps each server entry in a row with the normal item id; a null data or list
                // gives an empty list, which clears the screen.
                itemList = data.data?.list?.map { NewEnergyCarItem(R.id.new_energy_car_normal_item).apply {
                    this.newEnergyCar = it
                } } ?: emptyList()
                // Clearing before adding replaces the rows rather than appending, so a repeated
                // reply never doubles them.
                itemAdapter.clear()
                itemAdapter.add(itemList)
                fastAdapter.notifyAdapterDataSetChanged()
            }
        }
    }

    fun setScrollListener() {
        // The footer adapter is handed to the endless-scroll listener as the adapter that holds
        // the loading row.
        mBinding.rvCar.addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                Logger.d("onLoadMore$currentPage")
                // Posting runs the adapter changes after the current scroll callback returns.
                mBinding.rvCar.post {
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                    // Appends the stored list again, so 5 cars become 10 rows after one load-more
                    // and 15 after two.
                    itemAdapter.add(itemList)
                    fastAdapter.notifyAdapterDataSetChanged()
                    // Removes the progress row 2000 ms later; if the shared handler is null, the
                    // row stays.
                    ApplicationConfig.handler?.postDelayed( {
                        footerAdapter.clear()
                    }, 2000)
                }
            }
        })
    }

}
