/*
 * Shows a list of rental vehicles fetched for the device's location. On attach, the fragment
 * subscribes to MobilityScooterLogic's GET_DATA events, adds a listener to the shared TrackClient,
 * and then asks for location permission. Each location update becomes an address, city and
 * coordinate request. The reply arrives in onMessageReceive, which rebuilds the RentalItem rows
 * shown through fastAdapter. Tapping a row opens the first steward vehicle's H5 page, and
 * onDestroy removes the location listener.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcare.GarageEntity
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.MobilityScooter
import com.renvenix.golo3.business.logic.vehicle.MobilityScooterLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.CarRentalFragLayoutBinding
import com.renvenix.golo3.databinding.GarageItemBinding
import com.renvenix.golo3.databinding.RentalItemBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.google.gson.JsonObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.utils.ProgressItem
import com.velneria.utils.setRvLine

/**
 * 租车列表，监听 MobilityScooterLogic 的事件 1（车辆数据）
 */
class CarRentalFragment : BaseFragment(), PropertyListener {

    /**
     * Prompt asking the user to turn on location services; it is kept so it is built only once and
     * can be dismissed later.
     */
    private var dialog: MaterialDialog? = null

    private var isRequestLocationPermission = false

    private var isLoadPermission = false

    private lateinit var myRecyclerView: MyRecyclerView

    private var adapter: MyRecyclerViewAdapter1<MobilityScooter>? = null

    private lateinit var mobilityScooterLogic: MobilityScooterLogic

    private lateinit var mTrackClient: TrackClient

    private var locationListener: TrackClient.LocationChangedListener? = null

    /**
     * Data object of the latest GET_DATA reply; its "vehicles" array feeds both the rental list
     * and refreshMobilityScooterAdvert.
     */
    private var mobilityScooter: JsonObject? = null

    private lateinit var mBinding : CarRentalFragLayoutBinding

    private var mVehicleLogic: VehicleLogic? = null



    override fun onAttach(context: Context) {
        super.onAttach(context)
        mobilityScooterLogic = MobilityScooterLogic(context)
        mobilityScooterLogic.addListener1(this, MobilityScooterLogic.GET_DATA)
        // TrackClient is used as a shared object, so the listener is also stored in
        // locationListener for removal in onDestroy; otherwise updates would keep sending requests
        // after the fragment is gone.
        mTrackClient = TrackClient.apply {
            addLocationListener(object : TrackClient.LocationChangedListener {
                override fun onLocationChanged(info: GpsInfo?) {
                    L.i(TAG, "xxonLocationChange", "info=$info")

                    val params = ArrayMap<String, String>()
                    // When info is null the map stays empty, and the request is still sent without
                    // location parameters.
                    info?.run {
                        params["address"] = address
                        params["city"] = city
                        params["lat"] = latitude.toString()
                        params["lng"] = longitude.toString()
                    }
                    mobilityScooterLogic.getData(params)
                }
            }.also { locationListener = it })
        }
        getLocationPermission()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and no attaching; the fragment container attaches the
        // returned root itself.
        mBinding =  DataBindingUtil.inflate(inflater, R.layout.car_rental_frag_layout, null, false)
        mBinding.rvCar.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        mBinding.rvCar.adapter = fastAdapter

        // Only RentalItem rows react. The URL comes from the first stewardVehList entry and is
        // null when that list is missing or empty. Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->

            if (item is RentalItem) {
                val vehicleH5Url = item.mobilityScooter?.stewardVehList?.getOrNull(0)?.vehicleH5Url
                UrlWebViewActivity.start(requireContext(), vehicleH5Url)
            }

            false
        }

        setRvLine(requireContext(), mBinding.rvCar)

        return mBinding.root
    }

    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        PermissionUtils.reqLocationPermission(requireActivity(), object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                isLoadPermission = true
                // Permission alone is not enough: location services must also be on, otherwise the
                // dialog below is shown.
                val isOpen = Utils.isOpenLocation(requireContext())
                if (isOpen) {
                    dialog?.dismiss()
                    dialog = null
                    mTrackClient.StartTrack(true)
                } else {
                    // Built once and reused. autoDismiss(false) keeps it open after "打开位置" sends
                    // the user to the settings screen. It closes on the cancel button, or when a
                    // later agree() call finds services on.
                    if (dialog == null) {
                        dialog = MaterialDialog.Builder(requireContext())
                            .content("打开位置信息才可以获取到位置，现在去打开？")
                            .canceledOnTouchOutside(false).cancelable(false).autoDismiss(false)
                            .positiveText("打开位置")
                            .onPositive { _, _ ->
                                IntentUtils.startLocation(
                                    this@CarRentalFragment,
                                    -1
                                )
                            }
                            .negativeText("取消")
                            .onNegative { dialog1, _ ->
                                dialog1.dismiss()
                                // Cancelling still starts tracking, so a list request is attempted
                                // even without location services.
                                mTrackClient.StartTrack(true)
                            }
                            .build()
                    }
                    // Avoids showing the same dialog twice when agree() runs again while it is
                    // open.
                    if (dialog?.isShowing != true) {
                        dialog?.show()
                    }
                }
            }

            // Refusal still starts tracking, just as the cancel button does.
            override fun rejection() {
                isLoadPermission = true
                mTrackClient.StartTrack(true)
            }
        })
    }

    override fun refreshUI(isRefresh: Boolean) {
        super.refreshUI(isRefresh)
        Logger.d("refreshUI")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addLocationListener call made in onAttach on the shared TrackClient.
        locationListener?.let { TrackClient.removeLocationListener(it) }
    }

    /**
     * Row for a garage entry; nothing is bound while garageEntity is null, and the image is always
     * the bundled garage icon.
     */
    class GarageItem(override val type: Int) : AbstractBindingItem<GarageItemBinding>() {

        var garageEntity: GarageEntity? = null

        override fun bindView(binding: GarageItemBinding, payloads: List<Any>) {
            garageEntity?.run {
                binding.tvName.text = storeName
                binding.tvAddr.text = address
                binding.tvType.text = "门店类型：$storeType"
                binding.tvTotal.text = "累计诊断服务：${reportNumber}单"
                binding.tvKm.text = "${distance}km"
                Glide.with(binding.iv).load(R.drawable.garage_icon).into(binding.iv)
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            GarageItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Row for one rental vehicle; type is the view-type id passed in, which is R.id.rental_index
     * in onMessageReceive.
     */
    class RentalItem(override val type: Int) : AbstractBindingItem<RentalItemBinding>() {

        var mobilityScooter: MobilityScooter? = null

        override fun bindView(binding: RentalItemBinding, payloads: List<Any>) {

            binding.run {
                mobilityScooter?.run {
                    titleText.text = vehicleBrandModel
                    contentText.text = showDetail()
                    tvPrice.text = showPriceUnitDetail()

                    val requestOptions =
                        RequestOptions()
                            .centerCrop()

                    // The picture at picPath is center-cropped into logoImage.
                    Glide.with(logoImage)
                        .load(picPath)
                        .apply(requestOptions)
                        .into(logoImage)
                }
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = RentalItemBinding.inflate(inflater, parent, false)
    }

    val itemAdapter = ItemAdapter<RentalItem>()
    val footerAdapter: ItemAdapter<ProgressItem> = ItemAdapter()
    /**
     * Combines both item adapters in list order, so rental rows come first and any ProgressItem
     * footer follows them.
     */
    val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(listOf(itemAdapter, footerAdapter))
    var rentItemList = listOf<RentalItem>()

    override fun onMessageReceive(sender: Any, event: Int, vararg args: Any?) {
        // Events are ignored while isRefresh() is false, so the list keeps its previous contents.
        if (!isRefresh()) return

        if (sender is MobilityScooterLogic) {
            when (event) {
                MobilityScooterLogic.GET_DATA -> {
                    // args[0] is taken as the ServerBean from the GET_DATA request; the cast is
                    // unchecked.
                    val response = args[0] as ServerBean<JsonObject>
                    mobilityScooter = response.data
                    // The "vehicles" array is re-serialised and parsed into MobilityScooter
                    // objects, each wrapped in a RentalItem. A reply with 4 vehicles yields 4
                    // rows, and a null parse result yields an empty list.
                    rentItemList =
                        JsonTools.parseArray(
                            mobilityScooter?.get("vehicles")?.asJsonArray.toString(), MobilityScooter::class.java
                        )?.map {
                            RentalItem(R.id.rental_index).also { item -> item.mobilityScooter = it }
                        } ?: emptyList()
                    // Clearing before adding replaces the whole list rather than appending to it,
                    // so each reply alone defines what is shown.
                    itemAdapter.clear()
                    itemAdapter.add(rentItemList)
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        }
    }

    /**
     * Shows at most three vehicles from the last reply in a MyRecyclerViewAdapter1 list; it does
     * nothing before any reply has arrived.
     */
    private fun refreshMobilityScooterAdvert() {
        mobilityScooter?.let {
            val jsonArray = it["vehicles"]?.asJsonArray
            if (jsonArray != null && !jsonArray.isEmpty) {
                var list = JsonTools.parseArray(jsonArray.toString(), MobilityScooter::class.java)
                // With 5 vehicles, subList(0, 3) keeps indexes 0, 1 and 2.
                if (list.size > 3) {
                    list = list.subList(0, 3)
                }

                // The adapter is created once and afterwards only given new data, so the click
                // listener and setBaseAdapter run a single time.
                if (adapter != null) {
                    adapter!!.setNewData(list)
                } else {
                    adapter = MyRecyclerViewAdapter1(R.layout.vehicle_mobility_item, 22, list).also { adapter ->
                        adapter.setOnItemClickListener { _, _, position ->
                            //跳转到汽车馆
                            this@CarRentalFragment.adapter?.getItem(position)?.run {
                                val vehicleH5Url = stewardVehList[0].vehicleH5Url
                                UrlWebViewActivity.start(requireContext(), vehicleH5Url)
                            }
                        }
                        myRecyclerView.setBaseAdapter(adapter)
                    }
                }
            } else {
                // An empty or missing array clears the rows of an existing adapter, so no old
                // vehicles stay on screen.
                adapter?.setNewData(ArrayList())
            }
        }
    }
}
