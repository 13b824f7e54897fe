/*
 * Shows a ranked list of nearby garages or mechanics, picked by a two-button radio group and
 * narrowed by city and by a car-series filter. The device location or the tab switch sets the
 * city, the filter key and the tab position, then request() sends a query through RecommendLogic.
 * The reply comes back in onMessageReceive, is mapped into binding items and replaces the active
 * ItemAdapter. Both item classes are inner classes so they can read the fragment's searchKey.
 * Location coordinates saved under the "addr" preferences are read again at bind time to show each
 * row's distance.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.business.logic.homepage.GarageTopEntity
import com.renvenix.golo3.business.logic.homepage.GarageTopEntityResponse
import com.renvenix.golo3.business.logic.homepage.MechanicTopEntity
import com.renvenix.golo3.business.logic.homepage.MechanicTopEntityResponse
import com.renvenix.golo3.business.logic.homepage.RecommendLogic
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.GarageTopItemBinding
import com.renvenix.golo3.databinding.MechanicTopItemBinding
import com.renvenix.golo3.databinding.Top10FragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.utils.GoloIntentManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.orhanobut.logger.Logger
import com.velneria.activity.car.DetailWebViewActivity
import com.velneria.utils.Constants
import com.velneria.utils.MapBuilder
import com.velneria.utils.composeUrlTemp
import com.velneria.utils.metersToKilometers
import com.velneria.utils.setRvLine
import com.velneria.view.BrandSelectDiagX
import com.velneria.view.CustomPopupWindow

/**
 * Listens to RecommendLogic for ranking replies and to VehicleLogic for car switches; both arrive
 * through onMessageReceive.
 */
class Top10Fragment : BaseFragment(), PropertyListener {
    private lateinit var mVehicleLogic: VehicleLogic
    private var issVisible: Boolean = false
    private var dialog: MaterialDialog? = null
    private lateinit var mBinding: Top10FragLayoutBinding
    var mPopupWindow: CustomPopupWindow? = null
    /**
     * Index of the checked radio button: 0 shows garages, 1 shows mechanics. It picks the query in
     * request() and drops replies meant for the other tab.
     */
    var position = 0
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Both item adapters feed one FastAdapter, but a tab change clears both, so only the adapter
     * for the current position holds rows.
     */
    val garageItemAdapter = ItemAdapter<GarageTopItem>()
    val mechanictemAdapter = ItemAdapter<MechanicTopItem>()
    val fastAdapter: FastAdapter<AbstractBindingItem<out ViewDataBinding>> =
        FastAdapter.with(listOf(garageItemAdapter, mechanictemAdapter))
    /**
     * City name sent with every query; set from a location update or, on a tab change, from the
     * "addr" preferences.
     */
    var city: String = ""
    private val recommendLogic = RecommendLogic
    /**
     * Car-series filter; when blank the query leaves out both brand and car id. It is also shown
     * in each row's diagnosis caption.
     */
    var searchKey: String = ""
    private var isLoadPermission = false

    private var addrInfo: GpsInfo? = null
    var lat: Double? = null
    var lng: Double? = null
    private lateinit var mTrackClient: TrackClient
    private var isRequestLocationPermission: Boolean = false
    private var locationListener: TrackClient.LocationChangedListener? = null

    /**
     * Registers during construction, before any view exists, so a reply must not arrive before
     * onCreateView has set mBinding.
     */
    init {
        recommendLogic.addListener1(this, RecommendLogic.GARAGE_TOP10, RecommendLogic.MECHANIC_TOP10)
    }

    override fun onResume() {
        super.onResume()
        issVisible = true
    }

    /**
     * Registers one location listener, created only if none exists yet, then asks for the location
     * permission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTrackClient = TrackClient
        if (locationListener == null) locationListener = object: TrackClient.LocationChangedListener{
            override fun onLocationChanged(info: GpsInfo?) {
                addrInfo = info
                Logger.d("xxcity:" + info?.city)
                Logger.d("xxcity:" + info?.latLng?.latitude)
                Logger.d("xxcity:" + info?.latLng?.longitude)
                // Coordinates go under the keys "lat" and "lnt"; the item classes read the same
                // keys to work out distances.
                SPUtils.getInstance("addr").save("lat", info?.latLng?.latitude)
                SPUtils.getInstance("addr").save("lnt", info?.latLng?.longitude)
                city = info?.city ?: ""

                // Each location update refreshes the filter label and sends a new ranking query
                // for the new city.
                showBrand()
                request()
            }
        }
        mTrackClient.addLocationListener(locationListener!!)
        // Whether the permission is granted or refused, the callbacks end by starting tracking, so
        // location updates can still drive request().
        getLocationPermission()

    }

    /**
     * Uses the current car's series name as the filter if there is one; with no current car the
     * label and searchKey stay as they are.
     */
    fun showBrand() {
        val myBrand =
            VehicleLogic.getInstance().currentCarCord?.car_series_name
        Logger.d("xxmyBrand:$myBrand")
        myBrand?.run {
            mBinding.tvFilter.text = this
            searchKey = this
        }
    }

    /**
     * Resets the stored tab index to 1, which matches position 0, the garage tab, and subscribes
     * to car switches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SPUtils.getInstance("recommend").save("tab_index", 1)
        mVehicleLogic = VehicleLogic.getInstance()
        mVehicleLogic.addListener1(this, VehicleLogic.SWITCH_CAR)
    }

    private fun initTab() {
        // A tab change empties both lists at once, so old rows vanish while the new query runs.
        mBinding.rg.setOnCheckedChangeListener { view, checkedId ->
            Logger.d("onTabSelect")
            clearAdapter()
            fastAdapter.notifyAdapterDataSetChanged()
            // Reads the city from the "addr" preferences and falls back to a fixed default when
            // none is stored.
            city = SPUtils.getInstance("addr").get("city", "深圳市").toString()
            position = getIndex(checkedId, mBinding.rg)
            Logger.d("xxposition: $position")
            // The stored tab index is one above position: position 0 saves 1 and position 1 saves
            // 2.
            when (position) {
                0 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 1)
                }
                1 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 2)
                }
            }
            request()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the RecyclerView gets a vertical layout, the shared
        // FastAdapter and a divider from setRvLine.
        val binding = DataBindingUtil.inflate<Top10FragLayoutBinding>(
            inflater,
            R.layout.top_10_frag_layout,
            null,
            false
        ).apply {
            rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rv.adapter = fastAdapter
            setRvLine(requireContext(), rv)
            // Opens a detail web page for the tapped row. The entity goes as JSON under "data"
            // with the current coordinates; if addrInfo is null, toString() yields the text
            // "null". Returns false, so FastAdapter does not treat the click as consumed.
            fastAdapter.onClickListener =
                { v: View?, adapter, item, position ->
                    val bundle = Bundle()
                    if (item is GarageTopItem) {
                        val map = MapBuilder.create()
                            .put("data", GsonUtils.toJson(item.garageTopEntity))
                            .put("lon", addrInfo?.longitude.toString())
                            .put("lat", addrInfo?.latitude.toString())
                            .build()
                        val garageDetailUrl = composeUrlTemp(Constants.GARAGE_DETAIL, map)
                        Logger.d("xxgarageDetailUrl:" + garageDetailUrl)
                        DetailWebViewActivity.start(requireActivity(), WebViewEntity.create("", garageDetailUrl, true))

                    } else if (item is MechanicTopItem) {
                        val map = MapBuilder.create()
                            .put("data", GsonUtils.toJson(item.mechanicTopEntity))
                            .put("lon", addrInfo?.longitude.toString())
                            .put("lat", addrInfo?.latitude.toString())
                            .build()
                        val mechanicDetail = composeUrlTemp(Constants.MECHANIC_DETAIL, map)
                        Logger.d("xxmechanicDetail:" + mechanicDetail)
                        DetailWebViewActivity.start(requireActivity(), WebViewEntity.create("", mechanicDetail, true))
                    }
                    false
                }

        }
        // mBinding must be set before initTab and clickEvent, which both touch its views.
        this.mBinding = binding
        initTab()
        clickEvent()
        return mBinding.root
    }

    /**
     * The brand list starts empty and is read from the "isSelectInterest" preferences 5 s later.
     * The click lambdas capture the var itself, so taps after that delay see the loaded list. Taps
     * before it see the empty list and get the "try again" toast.
     */
    private fun clickEvent() {
        //筛选品牌
        var list: ArrayList<CarSeries>? = arrayListOf()
        ApplicationConfig.handler?.postDelayed({
            list = SPUtils.getInstance("isSelectInterest").get("brand", null) as? ArrayList<CarSeries>
        }, 5000)
        mBinding.tvFilter.setOnClickListener { this.showPopup(list) }
        mBinding.ivFilter.setOnClickListener { this.showPopup(list) }
    }

    /**
     * Both flags are set before the request starts; agree() and rejection() set isLoadPermission
     * again.
     */
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        PermissionUtils.reqLocationPermission(requireActivity(), object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                isLoadPermission = true
                val isOpen = Utils.isOpenLocation(requireContext())
                // With location services on, any prompt from an earlier attempt is closed and
                // tracking starts at once.
                if (isOpen) {
                    dialog?.dismiss()
                    dialog = null
                    mTrackClient.StartTrack(true)
                } else {
                    // The prompt is built once and reused. It cannot be cancelled or dismissed by
                    // touch, so the user must pick "open" or "cancel".
                    if (dialog == null) {
                        dialog = MaterialDialog.Builder(requireContext())
                            .content("打开位置信息才可以获取到位置，现在去打开？")
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .autoDismiss(false)
                            .positiveText("打开位置")
                            .onPositive { _: MaterialDialog, _: DialogAction ->
                                IntentUtils.startLocation(this@Top10Fragment, -1)
                            }
                            .negativeText("取消")
                            .onNegative { dialog: MaterialDialog, _: DialogAction ->
                                dialog.dismiss()
                                // Cancelling still starts tracking, as in the denied-permission
                                // path.
                                mTrackClient.StartTrack(true)
                            }
                            .build()
                    }
                    // Avoids showing the same dialog twice when agree() runs again while it is
                    // still visible.
                    if (!dialog?.isShowing!!) {
                        dialog?.show()
                    }
                }
            }

            override fun rejection() {
                isLoadPermission = true
                mTrackClient.StartTrack(true)
            }
        })
    }

    /**
     * Hides the loading dialog on any RecommendLogic event, then routes by event id. Each branch
     * ignores replies for the tab that is not active, so a late garage reply cannot fill the
     * mechanic tab.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is RecommendLogic) {
            lifecycleScope.launchWhenResumed {
                dismissProgressDialog()
            }
            when (eventID) {
                RecommendLogic.GARAGE_TOP10 -> {
                    val bean = args[0] as ServerBean<GarageTopEntityResponse?>
                    if (position != 0)
                        return
                    if (bean.isSuc) {
                        Logger.d("GarageTopEntity list:" + bean.data?.values)
                        // mapIndexed writes each entity's list index into its id, which bindView
                        // uses as the rank: index 0 gets the first medal icon and index 5 shows
                        // "6".
                        val list: List<GarageTopItem> = bean.data?.values?.mapIndexed { index, garageTopEntity ->
                            val item = GarageTopItem(R.id.top_10_garage)
                            garageTopEntity.id = index
                            item.garageTopEntity = garageTopEntity
                            item
                        } ?: emptyList()
                        // The empty-state view shows when the reply fails or has no values, and
                        // hides otherwise.
                        if (list.isEmpty()){
                            mBinding.llNoData.visibility = View.VISIBLE
                        }else{
                            mBinding.llNoData.visibility = View.GONE
                        }
                        // Clearing before adding replaces the old rows instead of appending, so
                        // repeated queries never pile up duplicates.
                        garageItemAdapter.clear()
                        garageItemAdapter.add(list)
                        fastAdapter.notifyAdapterDataSetChanged()
                    } else {
                        mBinding.llNoData.visibility = View.VISIBLE
                    }
                }
                RecommendLogic.MECHANIC_TOP10 -> {
                    val bean =
                        args[0] as ServerBean<MechanicTopEntityResponse?>
                    if (position != 1)
                        return
                    if (bean.isSuc) {
                        Logger.d("MechanicTopEntityResponse list:" + bean.data?.values?.size)
                        val list = bean.data?.values?.mapIndexed { index, mechanicTopEntity ->
                            val item = MechanicTopItem(R.id.top_10_mechanic)
                            mechanicTopEntity.id = index
                            item.mechanicTopEntity = mechanicTopEntity
                            item
                        } ?: emptyList()
                        if (list.isEmpty()){
                            mBinding.llNoData.visibility = View.VISIBLE
                        }else{
                            mBinding.llNoData.visibility = View.GONE
                        }
                        mechanictemAdapter.clear()
                        mechanictemAdapter.add(list)
                        fastAdapter.notifyAdapterDataSetChanged()
                    } else {

                        mBinding.llNoData.visibility = View.VISIBLE
                    }
                }
            }
        } else if (sender is VehicleLogic) {
            // A car switch changes the filter to the new car's series and runs the query again for
            // the current tab.
            if (eventID != VehicleLogic.SWITCH_CAR)
                return
            Logger.d("top10 switch car")
            showBrand()
            request()
        }
    }


    private fun clearAdapter() {
        garageItemAdapter.clear()
        mechanictemAdapter.clear()
    }

    /**
     * Looks the checked button up in the activity's views and turns it into its child index within
     * the group, which becomes position.
     */
    private fun getIndex(checkedId: Int, rg: RadioGroup): Int {
        val rb = requireActivity().findViewById<RadioButton>(checkedId)
        val index = rg.indexOfChild(rb)
        Logger.d("goood index:$index   checkedId:" + checkedId)
        return index
    }


    /**
     * Removes the location listener only here, so updates can reach this fragment for as long as
     * it exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationListener?.let { TrackClient.removeLocationListener(it) }
    }

    /**
     * Closes the filter popup so it does not stay on screen over another page.
     */
    override fun onPause() {
        super.onPause()
        Logger.d("xxxxonPause")
        mPopupWindow?.dismiss()
        issVisible = false
    }

    /**
     * Shows a loading dialog once resumed and picks the garage or mechanic query by position;
     * onMessageReceive hides the dialog. Any other position value sends nothing and leaves the
     * dialog shown.
     */
    fun request() {
        lifecycleScope.launchWhenResumed {
            showProgressDialog("正在加载...", null)
        }
        when (position) {
            0 -> {
                request {
                    // With a filter set, the query also carries the car id and the brand; size
                    // "100" asks for up to 100 entries in both forms.
                    if (searchKey.isNotBlank()) {
                        val map = MapBuilder.create()
                            .put("mine_car_id", it)
                            .put("brand", searchKey)
                            .put("size", "100")
                            .put("city", city)
                            .build()
                        Logger.d("top 10 xxmap:$map")
                        recommendLogic.getGarageTop10(map)
                    } else {
                        val map = MapBuilder.create()
                            .put("size", "100")
                            .put("city", city)
                            .build()
                        Logger.d("top 10 xxmap:$map")
                        recommendLogic.getGarageTop10(map)
                    }
                }

            }
            1 -> {
                request {
                    if (searchKey.isNotBlank()) {
                        val map = MapBuilder.create()
                            .put("mine_car_id", it)
                            .put("brand", searchKey)
                            .put("size", "100")
                            .put("city", city)
                            .build()
                        Logger.d("top 10 xxmap:$map")
                        recommendLogic.getMechanicTop10(map)
                    } else {
                        val map = MapBuilder.create()
                            .put("size", "100")
                            .put("city", city)
                            .build()
                        Logger.d("top 10 xxmap:$map")
                        recommendLogic.getMechanicTop10(map)
                    }
                }


            }

        }
    }

    /**
     * 请求信息
     */
    private fun request(realRequest: (mine_car_id: String) -> Unit) {
        // Counts the empty checks for a current car. It lives outside the runnable, so reposting
        // the same runnable keeps the count.
        var limitTime = 0
        // Runs first after 2 s. A logged-out user gets a query with an empty car id. A logged-in
        // user with a car gets its mine_car_id. With no car the runnable reposts itself every 2 s:
        // checks at 2 s and 4 s raise limitTime to 1 and 2, and the check at 6 s makes it 3, so
        // the query goes out with an empty id.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                Logger.d("xxrunnable")
                if (GoloIntentManager.isLogin(ApplicationConfig.context)) {
                    // 没有当前车辆时每2秒重试，超过2次后不带车辆id请求
                    if (VehicleLogic.getInstance().currentCarCord == null) {
                        limitTime++
                        if (limitTime > 2) {
                            realRequest("")
                            return
                        }
                        ApplicationConfig.handler?.postDelayed(this, 2 * 1000L)
                        return
                    } else {
                        // The non-null assertion throws if the current car has a null mine_car_id.
                        val mine_car_id = VehicleLogic.getInstance().currentCarCord.mine_car_id!!
                        Logger.d("正在加载xx")
                        realRequest(mine_car_id)
                    }
                } else {
                    realRequest("")
                }
            }
        }
        // If ApplicationConfig.handler is null, nothing is posted and no query goes out.
        ApplicationConfig.handler?.postDelayed(runnable, 2 * 1000.toLong())
    }


    /**
     * A loaded but empty brand list only shows a toast. A null list still opens the menu and
     * passes an empty list to the brand dialog.
     */
    private fun showPopup(list: ArrayList<CarSeries>?) {
        if (list != null) {
            if (list.isEmpty()) {
                showToast("请稍候再试")
                return
            }
        }



        // The popup is built once and reused. Its callback gets the chosen option index.
        if (mPopupWindow == null) {
            mPopupWindow = CustomPopupWindow(requireActivity()) { i: Int ->
                Logger.d("xxclicked:" + i)
                // Option 0 clears the filter and shows the "all" label. Option 1 opens the brand
                // picker with the current label preselected; the picked brand becomes searchKey
                // and triggers a new query.
                when (i) {
                    0 -> {
                        mBinding.tvFilter.text = "综合"
                        searchKey = ""
                        request()
                    }
                    1 -> {
                        if (mBinding.tvFilter.text.toString() != "综合") {
                            mBinding.tvFilter.text.toString()
                        }
                        BrandSelectDiagX.Builder(
                            requireActivity(),
                            mBinding.tvFilter.text.toString(),
                            list ?: arrayListOf()
                        ) {
                            Logger.d("xxxbrand:" + it)
                            mBinding.tvFilter.text = it
                            searchKey = it
                            request()

                        }.build().show()
                    }

                }

            }
            mPopupWindow?.setOutsideTouchable(true)
        }
        // A tap while the popup is open closes it, so the filter icon and label act as a toggle.
        if (mPopupWindow?.isShowing!!) {
            mPopupWindow?.dismiss()
        } else {
            // Sets a transparent background before showing the popup below the filter label.
            mPopupWindow?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
            mPopupWindow?.showAsDropDown(this.mBinding.tvFilter)

        }
    }

    /**
     * One mechanic row. The type comes from the constructor, and bindView does nothing until
     * mechanicTopEntity is set.
     */
    inner class MechanicTopItem(override val type: Int) :
        AbstractBindingItem<MechanicTopItemBinding>() {

        var mechanicTopEntity: MechanicTopEntity? = null
        override fun bindView(binding: MechanicTopItemBinding, payloads: List<Any>) {
            mechanicTopEntity?.run {
                binding.tvName.text = goloUserName
                binding.tvType.text = "${searchKey}累计诊断：${vinCt}单"
                // Joins at most the first three brand names, so five brands A to E show as
                // "A、B、C".
                val allBrands = listBrands?.take(3)?.joinToString("、") { it.brandName }
                Logger.d("xxallBrands:$allBrands")
                // INVISIBLE keeps the row height the same when no brands are listed; GONE would
                // collapse it.
                if (allBrands?.isNotBlank() == true) {
                    binding.tvTotal.visibility = View.VISIBLE
                    binding.tvTotal.text = "主修车型：" + allBrands
                } else {
                    binding.tvTotal.visibility = View.INVISIBLE
                }
                // Shows "--" when the entity lacks coordinates or the saved device coordinates are
                // 0.0. The default 0.00 also means "never saved". Otherwise the metre distance is
                // turned into kilometres with a "km" suffix.
                val distance = if (lat.isNullOrBlank() || lon.isNullOrBlank() || SPUtils.getInstance("addr")
                        .get("lat", 0.00) == 0.0 || SPUtils.getInstance("addr")
                        .get("lnt", 0.00) == 0.0
                ) {
                    "--".also { binding.tvKm.text =  it }
                } else {
                    val distanceOfTwoPoints = MapUtils.distanceOfTwoPoints(
                        lat.toDouble(),
                        lon.toDouble(),
                        SPUtils.getInstance("addr")
                            .get("lat", 0.00) as Double,
                        SPUtils.getInstance("addr")
                            .get("lnt", 0.00) as Double
                    )
                    Logger.d("xxd:" + distanceOfTwoPoints)
                    "${metersToKilometers(distanceOfTwoPoints)}km"
                        .also { binding.tvKm.text =  it }
                }
                "${goloAddress}|${distance}".run {
                    // The address line joins the address and the distance text with "|", for
                    // example "address|--" when the distance is unknown.
                    binding.tvAddr.text =  this
                }


                // id holds the list index set in onMessageReceive; ranks 0 to 2 use medal images
                // and the rest show the rank number as text.
                when(id){
                    0 -> {
                        Glide.with(binding.ivTop).load(R.drawable.top1icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    1 -> {
                        Glide.with(binding.ivTop).load(R.drawable.top2icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    2 -> {
                        com.bumptech.glide.Glide.with(binding.ivTop)
                            .load(com.renvenix.golo3.R.drawable.top3icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    else -> {
                        // Converts the zero-based index to a one-based rank: index 3 shows "4".
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        (id!! + 1)
                            .toString()
                            .run {
                                binding.tvTop.text = this
                            }
                    }
                }

                Glide.with(binding.iv).load(avatar).into(binding.iv)
            }


        }

        /**
         * Inflates without attaching; RecyclerView attaches the row itself.
         */
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): MechanicTopItemBinding {
            return MechanicTopItemBinding.inflate(inflater, parent, false)
        }

    }

    /**
     * One garage row, bound like the mechanic row plus a description area at the bottom.
     */
    inner class GarageTopItem(override val type: Int) :
        AbstractBindingItem<GarageTopItemBinding>() {

        var garageTopEntity: GarageTopEntity? = null
        override fun bindView(binding: GarageTopItemBinding, payloads: List<Any>) {
            garageTopEntity?.run {
                binding.tvName.text =  storeName
                binding.tvType.text = "${searchKey}累计诊断：${vinCt}单"
                // Reset first because rows are recycled; when listBrands is null the text stays
                // empty instead of showing a previous garage's brands.
                binding.tvTotal.text = ""
                listBrands?.run {
                    val allBrands = take(3).joinToString("、") { it.brandName }
                    Logger.d("xxallBrands:$allBrands")
                    "主修车型：" + allBrands
                }?.run {
                    binding.tvTotal.text =  this
                }
                // Same distance rule as the mechanic row: "--" unless both the entity and the
                // saved device position have non-zero coordinates.
                val distance = if (lat.isNullOrBlank() || lon.isNullOrBlank() || SPUtils.getInstance("addr")
                        .get("lat", 0.00) == 0.0 || SPUtils.getInstance("addr")
                        .get("lnt", 0.00) == 0.0
                ) {
                    "--".also { binding.tvKm.text = it }
                } else {
                    val distanceOfTwoPoints = MapUtils.distanceOfTwoPoints(
                        lat.toDouble(),
                        lon.toDouble(),
                        SPUtils.getInstance("addr")
                            .get("lat", 0.00) as Double,
                        SPUtils.getInstance("addr")
                            .get("lnt", 0.00) as Double)
                    Logger.d("xxd:" + distanceOfTwoPoints)
                    "${metersToKilometers(distanceOfTwoPoints)}km".also { binding.tvKm.text = it }
                }
                "${goloAddress}|${distance}".run {
                    binding.tvAddr.text =  this
                }
                Glide.with(binding.iv).load(avatar).into(binding.iv)
                when(id){
                    0 -> {
                        Glide.with(binding.ivTop).load(R.drawable.top1icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    1 -> {
                        Glide.with(binding.ivTop).load(R.drawable.top2icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    2 -> {
                        com.bumptech.glide.Glide.with(binding.ivTop)
                            .load(com.renvenix.golo3.R.drawable.top3icon).into(binding.ivTop)
                        binding.ivTop.visibility = View.VISIBLE
                        binding.tvTop.visibility = View.GONE
                    }
                    else -> {
                        binding.ivTop.visibility = View.GONE
                        binding.tvTop.visibility = View.VISIBLE
                        (id!! + 1)
                            .toString()
                            .run {
                                binding.tvTop.text = this
                            }
                    }
                }


                // Joins the two texts with a line break. A null brand_format is added as the text
                // "null".
                val description = remark_format + "\n" + brand_format
                // The bottom area is hidden only when brand_format is non-null and empty and
                // remark_format is empty; a null brand_format keeps it visible.
                if (brand_format?.isEmpty() == true && remark_format.isEmpty()) {
                    binding.rlBottom.visibility = View.GONE
                } else {
                    binding.rlBottom.visibility = View.VISIBLE
                    description.run {
                        binding.tvDescription.text = this
                    }
                }

            }


        }

        /**
         * Inflates the garage row layout without attaching it to the parent.
         */
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): GarageTopItemBinding {
            return GarageTopItemBinding.inflate(inflater, parent, false)
        }

    }


}
