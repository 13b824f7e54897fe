/*
 * Shows nearby repair shops in a list, fetched for the current location. onCreateView builds the
 * list and starts observing the activity-wide LocationViewModel. onViewCreated then creates
 * CarCareLogic and registers this fragment as its REPAIR_SHOP listener. Each new location is
 * stored in addrInfo and triggers getRepairShop. The reply reaches onMessageReceive, which filters
 * the shops, fills the FastAdapter with GarageItem rows and posts the first shop to the shared
 * CarCareFragment view model. Tapping a row opens a web detail page, and each row also offers
 * dialing and navigation buttons.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.renvenix.golo3.business.logic.carcare.BrandEntity
import com.renvenix.golo3.business.logic.carcare.CarCareLogic
import com.renvenix.golo3.business.logic.carcare.GarageEntity
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.GarageFragLayoutBinding
import com.renvenix.golo3.databinding.GarageItemBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.utils.GoloIntentManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.activity.car.DetailWebViewActivity
import com.velneria.utils.Constants
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.MapBuilder
import com.velneria.utils.composeUrlTemp
import com.velneria.utils.setRvLine
import com.velneria.viewmodel.LocationViewModel

class GarageFragment : BaseFragment(), PropertyListener {
    private lateinit var locationViewModel : LocationViewModel
    private lateinit var sharedViewModel : CarCareFragment.SharedViewModel
    private var isRequest : Boolean = false
    private var isRequestLocationPermission : Boolean = false
    private var isLoadPermission : Boolean = false
    private var dialog: MaterialDialog? = null
    /**
     * One list row wrapping a GarageEntity; garageEntity must be set before the row is bound,
     * since bindView does nothing while it is null.
     */
    class GarageItem(private val dataType: Int): AbstractBindingItem<GarageItemBinding>(){
        var garageEntity : GarageEntity? = null
        /**
         * FastAdapter uses this value as the view type, so rows built with the same dataType (here
         * always R.id.garage_normal_item) share recycled views.
         */
        override val type: Int
            get() = dataType

        override fun bindView(binding: GarageItemBinding, payloads: List<Any>) {
            garageEntity?.let {
                binding.tvName.text = it.storeName ;
                // Renders as address, a pipe, then distance with "km", e.g. "Main St|2.5km".
                binding.tvAddr.text= it.address + "|" +it.distance + "km";
                it.listBrands?.apply {
                    // Only the first three brands are shown, joined with "、"; e.g. brands A, B, C,
                    // D give "A、B、C". When listBrands is null this block is skipped and tvType is
                    // not set.
                    val allBrands = this.take(3).joinToString("、"){ brand: BrandEntity -> brand.brandName }
                    Logger.d("allBrands:"+allBrands)
                   binding.tvType.text = "主修车型："+allBrands;
                }
                binding.tvKm.text = it.distance.toString() + "km";


                // Glide replaces an earlier request on the same target, so this icon load is
                // superseded by the avatar load further down.
                Glide.with(binding.iv).load(R.drawable.garage_icon).into(binding.iv);
                binding.apply {
                    val context = binding.root.context
                    // The dial button is hidden when there is no phone number, so its click
                    // handler only runs when contactTelephone is non-empty.
                    if(it.contactTelephone.isNullOrEmpty()){
                        ivTel.visibility = View.GONE
                    }else ivTel.visibility = View.VISIBLE
                    ivTel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // When this throttle check returns true the tap is dropped, which
                            // stops repeated dial intents from rapid taps.
                            if (Utils.isTooWorryClick(1500)) return;

                            // Several numbers may be stored separated by ";" and only the first is
                            // dialed; e.g. "111;222" opens the dialer with "tel:111".
                            val split = it.contactTelephone?.split(";")
                            var tel : String? = null
                            if(!split.isNullOrEmpty()) tel = split[0]
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:" + tel)
                            intent.data = data
                            context.startActivity(intent)
                        }
                    })

                    ivNavigation.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (Utils.isTooWorryClick(1500)) return;
                            // 获取当前位置的经纬度
                            val mLat = SPUtils.getInstance("addr").get("lat",0.0)
                            // The start point is read from the "addr" preferences store, falling
                            // back to 0.0 for each coordinate when nothing has been saved.
                            val mLnt = SPUtils.getInstance("addr").get("lnt",0.0)
                            Logger.d("mLat:$mLat,mLnt:$mLnt")
                            // Navigation runs from the saved position to the shop's own latitude
                            // and longitude.
                            GoloIntentManager.navi(
                                context, mLat as Double, mLnt as Double, it.latitude, it.longitude,
                                DefaultNaviCallBack(context)
                            )
                        }
                    })
                    Glide.with(binding.iv).load(it.avatar).into(binding.iv)
                    // Kotlin string templates turn a null brand_format into the text "null" here.
                    val description = it.remark_format+ "\n" + it.brand_format
                    val brandFormat = it.brand_format
                    // The bottom section is hidden only when brand_format is non-null and empty
                    // and remark_format is also empty; a null brand_format keeps it visible.
                    if(brandFormat != null && brandFormat.isEmpty() && it.remark_format.isEmpty()){
                        binding.rlBottom.visibility = View.GONE
                    }else{
                        binding.rlBottom.visibility = View.VISIBLE
                        tvDescription.text = description
                    }
                }

            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): GarageItemBinding {
            // attachToParent is false because the RecyclerView adds the row view itself.
            return GarageItemBinding.inflate(inflater,parent,false);
        }
    }
    /**
     * Holds the GarageItem rows; onMessageReceive replaces its whole contents on each successful
     * reply.
     */
    val itemAdapter = ItemAdapter<GarageItem>();

    val fastAdapter = FastAdapter.with(itemAdapter);
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    var carCareLogic : CarCareLogic? = null;

    private var mVehicleLogic: VehicleLogic? = null;
    override fun onResume() {
        super.onResume()


    }
    private lateinit var mBinding: GarageFragLayoutBinding
    /**
     * Runs after onCreateView. The location observer registered there only receives values once
     * the view lifecycle is started, which happens after this method, so carCareLogic is already
     * set when the first request is made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        carCareLogic = CarCareLogic(context);
        carCareLogic?.addListener1(this,CarCareLogic.REPAIR_SHOP)

        // Scoped to the activity, so the sibling CarCareFragment sees the first shop posted here.
        sharedViewModel = ViewModelProvider(requireActivity()).get(CarCareFragment.SharedViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("xxx onCreateView GarageFragment")

        // Inflated without a parent; the fragment framework attaches the returned root view.
        val binding = DataBindingUtil.inflate<GarageFragLayoutBinding>(
            inflater,
            R.layout.garage_frag_layout,
            null,
            false
        )

        binding.apply {
            val rvView = rv;
            rvView.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

            rv.adapter = fastAdapter
            setRvLine(requireContext(),rvView)

            // Builds the detail page URL from the row's entity serialized to JSON plus the last
            // known coordinates. When no location has arrived yet, lon and lat are the text
            // "null". Returning false leaves the click unconsumed.
            fastAdapter.onClickListener  = { v: View?, adapter: IAdapter<GarageItem>, item: GarageItem, position: Int ->
                val map =
                    MapBuilder.create().put("data", GsonUtils.toJson(item.garageEntity))
                        .put("lon",addrInfo?.longitude.toString())
                        .put("lat",addrInfo?.latitude.toString())
                        .build()
                val garageDetailUrl = composeUrlTemp(Constants.GARAGE_DETAIL,map)
                Logger.d("xxgarageDetailUrl:$garageDetailUrl")
                DetailWebViewActivity.start(requireActivity(),  WebViewEntity.create("", garageDetailUrl, true))
                false
            }
        }
        mBinding = binding;

        locationViewModel = ViewModelProvider(requireActivity()).get(LocationViewModel::class.java)
        // Clears any earlier location held by the shared view model, so a fresh fix is needed
        // before shops are requested.
        locationViewModel.clearData();
        locationViewModel.apply {
            // Every new location value triggers a new request, so later location updates refresh
            // the list.
            data.observe(viewLifecycleOwner) {
                it?.apply {
                    addrInfo = this;
                    Logger.d("xxx onCreateView locationViewModel.data.observe it:"+latitude)
                    // Asks for up to 50 shops around the reported coordinates; all values are sent
                    // as strings.
                    val map =
                        MapBuilder.create()
                            .put("lon", latLng?.longitude.toString())
                            .put("lat", latLng?.latitude.toString())
                            .put("count", "50")
                            .build()

                    Logger.d("xxx onCreateView carCareLogic?.getRepairShop(map)")
                    Logger.d("xxxmap："+map)
                    carCareLogic?.getRepairShop(map);
                }
            }
        }

        return mBinding.root;
    }

    private var addrInfo: GpsInfo? = null

    /**
     * Handles only REPAIR_SHOP events sent by CarCareLogic; the first argument is expected to be
     * the server reply.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if(sender is CarCareLogic){
            if(eventID==CarCareLogic.REPAIR_SHOP) {
                // Unchecked cast: a first argument of another type throws ClassCastException here.
                val serverBean= args[0] as ServerBean<List<GarageEntity>?>;
                if(serverBean.isSuc) {
                    mBinding.progressBar.visibility = View.GONE;
                    Logger.d("获取诊断列表成功" + serverBean.data?.size)

                    Logger.d("xxx onCreateView carCareLogic?.getRepairShop(map) get result")
                    //只显示主修品牌不为空的车行
                    val garages = serverBean.data?.filter { !it.listBrands.isNullOrEmpty() }
                    val list = garages
                        ?.map {
                            GarageItem(R.id.garage_normal_item).also { item ->
                                item.garageEntity = it;
                            }
                        }?:emptyList();

                    garages?.apply {
                        // Only the first shop left after filtering is shared, and nothing is
                        // posted when the filtered list is empty.
                        if(this.isNotEmpty()) sharedViewModel.data.value = this[0]
                    }
                    // An empty or missing list shows the no-data view instead of the list.
                    if(list.isNullOrEmpty()){
                        mBinding.llNoData.visibility = View.VISIBLE
                        mBinding.rv.visibility = View.GONE
                    }else{
                        mBinding.llNoData.visibility = View.GONE
                        mBinding.rv.visibility = View.VISIBLE
                    }
                    // Clearing and then adding replaces the rows rather than appending to them, so
                    // a repeated location update does not duplicate shops.
                    itemAdapter.clear();
                    itemAdapter.add(list);
                    fastAdapter.notifyAdapterDataSetChanged();
                }else{
                    // A failed reply shows the no-data view and leaves the current rows in the
                    // adapter.
                    mBinding.llNoData.visibility = View.VISIBLE
                    mBinding.rv.visibility = View.GONE
                }
            }
        }
    }

    override fun refreshUI(firstVisible: Boolean) {
        super.refreshUI(firstVisible)
        Logger.d("refreshUI")

    }

    /**
     * Unregisters from CarCareLogic so replies arriving after destruction are not delivered to
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        carCareLogic?.removeListener(this)
        Logger.d("xxx onCreateView GarageFragment onDestroy")
    }
    private fun getLocationPermission() {

    }
}
