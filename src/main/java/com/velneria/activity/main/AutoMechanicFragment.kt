/*
 * Lists diagnostic mechanics near the user's location. An activity-scoped LocationViewModel
 * supplies the position, and each non-null position is stored and sent to CarCareLogic as a
 * request for up to 100 nearby mechanics. CarCareLogic answers through onMessageReceive with the
 * AUTO_MECHANIC event, and the answer replaces the list rows and toggles between the list and the
 * no-data panel. Tapping a row opens a detail web page built from the mechanic as JSON plus the
 * stored coordinates.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcare.CarCareLogic
import com.renvenix.golo3.business.logic.carcare.MechanicEntity
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.JiShiItemBinding
import com.renvenix.golo3.databinding.JsFragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.activity.car.DetailWebViewActivity
import com.velneria.viewmodel.LocationViewModel

class AutoMechanicFragment : BaseFragment(), PropertyListener {

    private var isRequestLocationPermission: Boolean = false
    private var isLoadPermission: Boolean = false

    /**
     * The latest location from the view model, read again when a row is clicked; while it is null,
     * lon and lat become the text "null".
     */
    private var addrInfo: GpsInfo? = null
    private var isRequest: Boolean = false
    private var dialog: MaterialDialog? = null

    private var mTrackClient: TrackClient? = null
    private var mVehicleLogic: VehicleLogic? = null

    private lateinit var mBinding: JsFragLayoutBinding


    /**
     * itemAdapter holds the rows and fastAdapter wraps it as the RecyclerView adapter, so row
     * changes go through itemAdapter and then notify fastAdapter.
     */
    val itemAdapter: ItemAdapter<JiShiItem> = ItemAdapter()
    val fastAdapter: FastAdapter<JiShiItem> = FastAdapter.with(itemAdapter)


    private lateinit var locationViewModel: LocationViewModel

    /**
     * The logic is created on the first location update and registers this fragment for
     * AUTO_MECHANIC replies; requireContext means it must only be touched while attached.
     */
    private val carCareLogic by lazy {
        CarCareLogic(requireContext()).apply {
            addListener1(this@AutoMechanicFragment, CarCareLogic.AUTO_MECHANIC)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate(inflater, R.layout.js_frag_layout, null, false) as JsFragLayoutBinding
        binding.rv.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rv.adapter = fastAdapter


        // The click builds the detail URL from the row's entity and the last known location;
        // returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { v: View?, _: IAdapter<JiShiItem>, item: JiShiItem, position: Int ->
            val map = com.velneria.utils.MapBuilder.create()
                    .put("data", GsonUtils.toJson(item.mechanicEntity))
                    .put("lon", addrInfo?.longitude.toString())
                    .put("lat", addrInfo?.latitude.toString())
                    .build()

            val mechanicDetail = com.velneria.utils.composeUrlTemp(com.velneria.utils.Constants.MECHANIC_DETAIL, map)
            Logger.d("xxmechanicDetail:${mechanicDetail}")
            DetailWebViewActivity.start(requireActivity(), WebViewEntity.create("", mechanicDetail, true))
            false
        }
        mBinding = binding
        // Scoping to the activity shares one LocationViewModel with whatever else in that activity
        // posts the location.
        locationViewModel = ViewModelProvider(requireActivity()).get(LocationViewModel::class.java)
        //xxx获取的数据要立马清除
        locationViewModel.clearData()
        // Observing with viewLifecycleOwner stops updates once the view is gone; every non-null
        // value issues a fresh request, here using the latLng coordinates.
        locationViewModel.data.observe(viewLifecycleOwner) {
            if (it != null) {
                addrInfo = it
                Logger.d("xxx onCreateView locationViewModel.data.observe it:${it.latitude}")
                val map = com.velneria.utils.MapBuilder.create().put("lon", addrInfo?.latLng?.longitude.toString()).put("lat", addrInfo?.latLng?.latitude.toString()).put("count", "100").build()
                Logger.d("xxxmap：$map")
                carCareLogic.getAutoMechanic(map)
            }
        }
        return binding.root
    }


    /**
     * Rows are built with R.id.ji_shi_item as their type, and mechanicEntity is set after
     * construction; when it is null, bindView writes nothing.
     */
    class JiShiItem(override val type: Int) : AbstractBindingItem<JiShiItemBinding>() {
        public var mechanicEntity: MechanicEntity? = null

        override fun bindView(binding: JiShiItemBinding, payloads: List<Any>) {
            mechanicEntity?.let { mechanicEntity ->
                binding.tvName.text = mechanicEntity.userName ?: "用户名隐藏"
                // For example, address "A" and distance 2.5 show as "A|2.5km".
                binding.tvAddr.text = "${mechanicEntity.address}|${mechanicEntity.distance}km"
                binding.tvType.text = "累计诊断服务：${mechanicEntity.reportNumber}单"
                // The description is cleared first so a recycled view doesn't keep another
                // mechanic's brands when listBrands is null.
                binding.tvDesc.text = ""
                // With brands A, B, C and D only "A、B、C" follows the label, and an empty list
                // leaves just the label.
                mechanicEntity.listBrands?.let {
                    // at most the first three brands, joined by "、"
                    var allBrands = it.take(3).joinToString("、") { brand -> brand.brandName }
                    Logger.d("allBrands:${allBrands}")
                    binding.tvDesc.text = "主修车型：$allBrands"
                }
                // Glide ties the avatar load to the image view, so the request follows that view's
                // lifecycle.
                Glide.with(binding.iv).load(mechanicEntity.avatar).into(binding.iv)
            }
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): JiShiItemBinding {
            return JiShiItemBinding.inflate(inflater, parent, false)
        }
    }
    /**
     * Only logs, beyond what the base class does.
     */
    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        Logger.d("refreshUI")
    }

    private fun getLocationPermission() {
    }

    /**
     * Only CarCareLogic's AUTO_MECHANIC events are handled; anything else is ignored.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is CarCareLogic) {
            if (CarCareLogic.AUTO_MECHANIC == eventID) {
                // The payload is expected as a ServerBean in args[0]; an unchecked cast means a
                // different payload fails here or on first use.
                var serverBean: ServerBean<List<MechanicEntity>?> = args[0] as ServerBean<List<MechanicEntity>?>
                var isSuc = serverBean.isSuc
                if (isSuc) {
                    mBinding!!.progressBar.visibility = View.GONE
                    Logger.d("获取诊断列表成功" + serverBean.data?.size)
                    // Null data maps to an empty list, so a successful reply with no data shows
                    // the no-data panel.
                    var mechanicList = serverBean.data?.map {
                        JiShiItem(R.id.ji_shi_item).apply {
                            mechanicEntity = it
                        }
                    } ?: emptyList()
                    if (mechanicList.isEmpty()) {
                        mBinding!!.llNoData.visibility = View.VISIBLE
                        mBinding!!.rv.visibility = View.GONE
                    } else {
                        mBinding!!.llNoData.visibility = View.GONE
                        mBinding!!.rv.visibility = View.VISIBLE
                    }
                    // Clearing before adding replaces the previous result instead of appending to
                    // it.
                    itemAdapter.clear()
                    itemAdapter.add(mechanicList)
                    fastAdapter.notifyAdapterDataSetChanged()
                } else {
                    // A failed request hides the list and shows the no-data panel.
                    mBinding!!.llNoData.visibility = View.VISIBLE
                    mBinding!!.rv.visibility = View.GONE
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("xxx onCreateView AutoMechanicFragment onDestroy")
    }

}
