/*
 * Shows a vertical list of new-energy cars fetched for the current vehicle's serial number.
 * onCreateView builds the binding and a NewEnergyLogic, registers this fragment for the car-list
 * event, and then calls getNewEnergyCar, which sets up the RecyclerView and sends the request. The
 * reply arrives in onMessageReceive, which replaces the car rows. FastAdapter joins itemAdapter
 * (car rows) and footerAdapter (a progress row), so the footer always sits after the cars. Tapping
 * a car opens its info page in a web view.
 */
package com.velneria.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.newenergy.NewEnergyLogic
import com.renvenix.golo3.business.logic.newenergy.NewEnergyResponse
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.NewEnergyFragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.utils.GoloIntentManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.orhanobut.logger.Logger
import com.velneria.utils.ProgressItem
import com.velneria.utils.setRvLine

class NewEnergyFragment : BaseFragment(), PropertyListener {
    private lateinit var newEnergyLogic: NewEnergyLogic
    private lateinit var mBinding: NewEnergyFragLayoutBinding
    private var controlLogic: ControlLogic? = null
    private var cmd: String = ""

    val itemAdapter = ItemAdapter<NewEnergyCarItem>()
    val footerAdapter = ItemAdapter<ProgressItem>()

    val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(listOf(itemAdapter, footerAdapter))
    /**
     * Holds the rows built from the latest reply, and the load-more listener appends these same
     * rows again.
     */
    var itemList: List<NewEnergyCarItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.new_energy_frag_layout, null, false)
        newEnergyLogic = NewEnergyLogic(context).apply {
            // The listener is registered before getNewEnergyCar sends the request, so the reply
            // event has a receiver.
            addListener1(this@NewEnergyFragment, NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST)
        }

        getNewEnergyCar()
        return mBinding.root
    }

    private fun getNewEnergyCar() {
        mBinding.rvCar.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        //设置fastAdapter适配器
        mBinding.rvCar.adapter = fastAdapter
        // The page opens only when startLoginActivity returns false. Its URL is the car's infoUrl
        // with the login token and "&hide_navbar=1" appended. Returning false leaves the click
        // unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (GoloIntentManager.startLoginActivity(context).not() && item is NewEnergyCarItem) {
                UrlWebViewActivity.start(requireActivity(), item.newEnergyCar?.infoUrl + GoloInterface.login_token + "&hide_navbar=1")
            }
            false
        }

        setRvLine(requireContext(), mBinding.rvCar)

        val map = ArrayMap<String, String>()
        // An empty serial number is sent when there is no current car or it has no serial.
        map["serial_no"] = VehicleLogic.getInstance().currentCarCord?.serial_no ?: ""

        newEnergyLogic.getNewEnergyCarList(map)
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)

        if (sender is NewEnergyLogic) {
            when (eventID) {
                NewEnergyLogic.GET_NEW_ENERGY_CAR_LIST -> {
                    // The first argument is cast unchecked to ServerBean<NewEnergyResponse>. If
                    // data or list is null, the item list is empty, and the clear below leaves the
                    // list blank.
                    val msg = args[0] as ServerBean<NewEnergyResponse>

                    Logger.d("data?.total" + msg.data?.total)

                    itemList = msg.data?.list?.map {
                        // Every car gets the same fixed view type,
                        // R.id.new_energy_car_normal_item.
                        NewEnergyCarItem(R.id.new_energy_car_normal_item).apply {
                            newEnergyCar = it
                        }
                    } ?: listOf()

                    //清空之前的数据
                    itemAdapter.clear()

                    itemAdapter.add(itemList)

                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        }
    }


    /**
     * Attaches an endless-scroll listener that tracks footerAdapter. For each page it shows a
     * ProgressItem footer and appends itemList to itemAdapter again. If ApplicationConfig.handler
     * exists, it removes the footer 2000 ms later.
     */
    fun setScrollListener() {
        //监听滑动到底自加载
        mBinding.rvCar.addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                Logger.d("onLoadMore" + currentPage)
                // Posting defers the adapter changes until after the current scroll callback has
                // returned.
                mBinding.rvCar.post {
                    footerAdapter.clear()
                    footerAdapter.add(ProgressItem())
                    itemAdapter.add(itemList)
                    fastAdapter.notifyAdapterDataSetChanged()
                    ApplicationConfig.handler?.postDelayed({
                        footerAdapter.clear()
                    }, 2000)
                }
            }
        })
    }

}
