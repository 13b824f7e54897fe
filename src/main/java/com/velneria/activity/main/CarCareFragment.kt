/*
 * Shows a car-care home screen for the current vehicle: a health score, fault-code count,
 * remaining maintenance mileage, diagnosis and battery-test buttons, a recommended garage, and a
 * three-page tab pager. Data arrives by two routes. VehicleLogic and CarCareLogic push results
 * into onMessageReceive. Activity-scoped LiveData (AllMyCarsViewModel and SharedViewModel) drives
 * refreshes and the garage card. The listener on VehicleLogic is added in onAttach, so it is in
 * place before onCreateView builds mBinding. The broadcast receiver is registered in onCreateView
 * and unregistered in onDestroy. Every button reads VehicleLogic.getInstance().currentCarCord at
 * click time rather than caching it.
 */
package com.velneria.activity.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.JZUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.carcare.CarCareLogic
import com.renvenix.golo3.business.logic.carcare.GarageEntity
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.AllMyCarsViewModel
import com.renvenix.golo3.business.logic.vehicle.MaintainEntity
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.CarCareFragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.utils.GoloIntentManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.activity.live.TabEntity
import com.velneria.dock.BasicDetectionDock
import com.velneria.dock.BatteryTestDock
import com.velneria.dock.NewMaintenanceDock
import com.velneria.dock.OneKeyClearCodeDock
import com.velneria.utils.DefaultNaviCallBack
import com.velneria.utils.MapBuilder
import com.velneria.utils.removeInt
import com.velneria.view.SelectCar3Diag

/**
 * des carcare-fragment
 */
@SuppressLint("NonConstantResourceId")
class CarCareFragment : BaseFragment(), PropertyListener {
    /**
     * Loaded once in onAttach; refreshHeader places it as the right-hand drawable of the plate
     * text.
     */
    private lateinit var mDownDrawable: Drawable
    internal lateinit var mBinding: CarCareFragLayoutBinding
    /**
     * Filled by initTablayout; getPageTitle reads titles from here by position, so its order must
     * match mFragments.
     */
    internal val mTabEntities = ArrayList<CustomTabEntity>()
    private lateinit var mVehicleLogic: VehicleLogic
    private lateinit var mTrackClient: TrackClient
    /**
     * Being lazy, this listener is only added when the property is first read, which happens on
     * the battery-test path. TEST_BATTERY events therefore reach onMessageReceive only after that
     * first read.
     */
    internal val carCareLogic by lazy {
        CarCareLogic(requireContext()).also {
            it.addListener1(this, CarCareLogic.DIAG_ICONS, CarCareLogic.TEST_BATTERY)
        }
    }
    private var dialog: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The `!!` makes attach fail fast if the drawable cannot be resolved; refreshHeader relies
        // on this lateinit being set.
        mDownDrawable = WindowUtils.getDra(R.drawable.user_car_jiantou)!!
        Logger.d("xxx onCreateView addListener1 QUERY_VEHICLES *******************************************")
        // Subscribes to the five VehicleLogic events handled in onMessageReceive. Events not
        // listed here never reach this fragment.
        mVehicleLogic = VehicleLogic.getInstance().also {
            it.addListener1(
                this,
                VehicleLogic.SWITCH_CAR,
                VehicleLogic.QUERY_VEHICLES,
                VehicleLogic.GET_SCORE,
                VehicleLogic.RECOMMEND_REPAIR_SHOPS,
                VehicleLogic.MAINTAIN_INFO
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-requests maintenance mileage on each resume so the value is current after returning
        // from other screens.
        refreshMile()
    }

    private lateinit var sharedViewModel: SharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity, so every emission of the car list (for example
        // after the list loads) re-requests the score and mileage and redraws the plate and
        // series.
        ViewModelProvider(requireActivity()).get(AllMyCarsViewModel::class.java).data.observe(
            viewLifecycleOwner
        ) {
            Logger.d("xxx onCreateView 查询车辆成功xxx")
            requestSth()
            refreshHeader()
        }
        // Scoped to the activity, so a child fragment can obtain the same instance and post a
        // GarageEntity that this observer then displays.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedViewModel.data.observe(viewLifecycleOwner) { mmShop ->
            // Handle the received data
            this.mmShop = mmShop
            println("Received data from child fragment: ${mmShop.storeName}")
            mBinding.rlRecommend.visibility = View.VISIBLE
            mBinding.mView.visibility = View.VISIBLE
            mBinding.tvTitle.text = mmShop?.storeName
            // Builds the short brand line. Commas become 、, the text is split on 、 and only the
            // first three entries are kept. Example: "A,B、C,D" becomes "A、B、C". If there is no
            // brand, s is null and tvDesc keeps its previous text.
            val s = mmShop?.brand?.let { removeInt(it) }?.replace(",", "、")?.split("、")
                ?.take(3)
                ?.joinToString("、")
            if (s != null) {
                mBinding.tvDesc.text = "主修车型：${s}"
            }
        }
    }

    /**
     * Refresh entry point used by the car-list observer, car switches and the diagnosis-success
     * broadcast. With no current car it only clears the progress dialog.
     */
    private fun requestSth() {
        if (VehicleLogic.getInstance().currentCarCord == null) {
            dismissProgressDialog()
            return
        }
        val mParams = MapBuilder.create()
            .put("serial_no", VehicleLogic.getInstance().currentCarCord?.serial_no)
            .build()
        Logger.d("xxmapxx:$mParams")
        // The result comes back asynchronously as VehicleLogic.GET_SCORE in onMessageReceive,
        // which fills the score and fault-count views.
        mVehicleLogic.getScore(
            mParams
        )
        refreshMile()
    }

    /**
     * Sends no request when there is no current car. Otherwise the reply arrives as MAINTAIN_INFO
     * and sets tvKm.
     */
    fun refreshMile() {
        if (VehicleLogic.getInstance().currentCarCord != null) {
            val miParam = MapBuilder.create()
                .put("mine_car_id", VehicleLogic.getInstance().currentCarCord?.mine_car_id)
                .put("item_id", "1")
                .build()
            Logger.d("getMaintainInfoxxmiParam:${miParam}")
            Logger.d("xxx onCreateView mVehicleLogic.getMaintainInfo(miParam)")
            mVehicleLogic.getMaintainInfo(miParam)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger.d("xxx onCreateView CarCareFragment")
        // Sets a translucent status bar on the hosting window, so the layout draws beneath the
        // status bar.
        JZUtils.getWindow(getContext()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Inflated with a null parent and without attaching; the fragment framework attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.car_care_frag_layout, null, false)
        initTablayout()
        clickEvent()
        val filter = IntentFilter()
        filter.addAction("com.diagnose.error.msg")
        filter.addAction("com.diagnose.success.msg")
        // Not exported, so only broadcasts from inside this app reach mBroadcastReceiver. The
        // matching unregister is in onDestroy.
        ContextCompat.registerReceiver(requireContext(), mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        switchName()
        return mBinding.root
    }

    /**
     * The label depends on the device type of the current car. It is called again on SWITCH_CAR
     * because the same button dispatches differently for X3/X4 devices.
     */
    fun switchName() {
        val x3X4 = isX3X4()
        if (x3X4) {
            mBinding.btnClearCode.text = "一键清码"
        } else {
            mBinding.btnClearCode.text = "快速体检"
        }
    }

    /**
     * Every handler below applies the same gates in order. First a 1500 ms repeat-click throttle.
     * Then a login check, which stops the click when startLoginActivity returns true. Then a
     * prompt to add a car when none is selected, then a prompt to bind a device when the car has
     * no serial number. Only after all four does a handler start its action.
     */
    private fun clickEvent() {
        mBinding.btnCarDiagnose.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord.serial_no.isNullOrEmpty()) {
                noDevDialog()
                return@setOnClickListener
            }
            Logger.d("全车体检")
            if (VehicleLogic.getInstance().currentCarCord != null) {
                // The second argument selects the detection mode; btnClearCode passes 2 and
                // btnYearDiagnose omits it.
                BasicDetectionDock(context).dock(VehicleLogic.getInstance().currentCarCord.serial_no, 1)
            }
        }
        mBinding.btnYearDiagnose.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord.serial_no.isNullOrEmpty()) {
                noDevDialog()
                return@setOnClickListener
            }
            // X3/X4 devices get a toast instead of the detection flow.
            if (isX3X4()) {
                Toast.makeText(context, "当前设备不支持年审预检", Toast.LENGTH_SHORT)
                    .show()
            } else {
                BasicDetectionDock(context).dock(VehicleLogic.getInstance().currentCarCord.serial_no)
            }
        }
        mBinding.btnClearCode.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord.serial_no.isNullOrEmpty()) {
                noDevDialog()
                return@setOnClickListener
            }
            Logger.d("快速体检")

            if (VehicleLogic.getInstance().currentCarCord != null) {
                // The same device split that switchName uses for the label. X3/X4 devices run the
                // code-clearing flow; all others run detection with mode 2.
                if (isX3X4()) {
                    OneKeyClearCodeDock(requireContext())
                        .dockForX3X4(
                            VehicleLogic.getInstance().currentCarCord.serial_no
                        )
                } else {
                    BasicDetectionDock(requireContext())
                        .dock(VehicleLogic.getInstance().currentCarCord.serial_no, 2)
                }
            }
        }
        mBinding.tvByjh.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord.serial_no.isNullOrEmpty()) {
                noDevDialog()
                return@setOnClickListener
            }
            NewMaintenanceDock(requireContext()).maintenance().dock()
        }
        mBinding.btnBatteryCheck.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord.serial_no.isNullOrEmpty()) {
                noDevDialog()
                return@setOnClickListener
            }

            // Within the X3/X4 group only the X4 types run BatteryTestDock; X3 types get a toast.
            // Either way the click stops there, so the server-side test below applies only to
            // other device types.
            if (isX3X4()) {
                if (isX4()) {
                    BatteryTestDock(requireContext()).dock(VehicleLogic.getInstance().currentCarCord)
                } else {
                    Toast.makeText(context, "当前设备不支持电池检测", Toast.LENGTH_SHORT)
                        .show()
                }
                return@setOnClickListener
            }
            Logger.d("电池检测")
            if (VehicleLogic.getInstance().currentCarCord != null) {
                // The TEST_BATTERY branch of onMessageReceive never dismisses this dialog; it is
                // cleared by onPause or by a later GET_SCORE or MAINTAIN_INFO result.
                showProgressDialog(
                    "电池检测中...",
                    null
                )
                // Reading carCareLogic here also registers the fragment for TEST_BATTERY, whose
                // success result opens the report page.
                carCareLogic.testBattery(
                    MapBuilder.create()
                        .put("serial_no", VehicleLogic.getInstance().currentCarCord.serial_no).build()
                )

            }
        }
        mBinding.ivNavigation.setOnClickListener {
            // Navigates only when a recommended garage has been received and has both coordinates.
            // The start point comes from the "addr" preference store under keys "lat" and "lnt",
            // falling back to 0.0.
            mmShop?.let { ss ->
                ss.latitude?.let {
                    ss.longitude?.let {it1->
                        GoloIntentManager.navi(
                            requireContext(),
                            SPUtils.getInstance("addr")["lat", 0.0]!!,
                            SPUtils.getInstance("addr")["lnt", 0.0]!!,
                            it,
                            it1,
                            DefaultNaviCallBack(requireContext())
                        )
                    }
                }
            }
        }
        // Unlike the other buttons, this one requires a car but not a bound device. The picker
        // callback only updates the plate text here.
        mBinding.tvPlateNo.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (GoloIntentManager.startLoginActivity(context)) {
                return@setOnClickListener
            }
            if (VehicleLogic.getInstance().currentCarCord == null) {
                noCarDialog()
                return@setOnClickListener
            }
            SelectCar3Diag(requireContext()) {
                mBinding.tvPlateNo.text = it.mine_car_plate_num
            }.show()
        }
    }

    /**
     * The titles, mFragments and customWeights are matched by index, so all three must keep the
     * same length and order.
     */
    fun initTablayout() {
        val mTitles = arrayOf("附近维修厂", "附近技师", "修车求助")
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }
        val mFragments = arrayListOf<BaseFragment>(
            GarageFragment(),
            AutoMechanicFragment(),
            FAQXFragment()
        )
        // With three pages, a limit of 3 keeps every page alive while swiping between them.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                Logger.d("xxgetItem: $position")
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTabEntities[position].tabTitle
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        val customWeights = intArrayOf(3, 4, 3) // 指定每个项目的权重

        // Assumes the tab layout's first child is the LinearLayout holding one view per tab.
        // Weights 3, 4, 3 give the tabs 30%, 40% and 30% of the width, and a fourth tab would
        // overrun customWeights.
        val tabLayout: LinearLayout = mBinding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until tabLayout.childCount) {
            val tabView = tabLayout.getChildAt(i)
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, customWeights[i].toFloat())
            tabView.layoutParams = layoutParams
        }
    }

    /**
     * Dispatches by sender type first, then by event id, because CarCareLogic and VehicleLogic
     * event ids are handled in separate branches.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        Logger.d("xxx onCreateView carcarefragment onMessageReceive eventID:${eventID}")
        if (sender is CarCareLogic) {
            when (eventID) {
                CarCareLogic.TEST_BATTERY -> {
                    Logger.d("电池检测")
                    // args[0] is cast to ServerBean without a size check; a failed result is
                    // ignored without a message.
                    if ((args[0] as ServerBean<*>).isSuc) {
                        Logger.d("电池检测成功")
                        var obj = (args[0] as ServerBean<*>).data as JsonObject
                        var diagnoseUrlElement = obj.get("diagnose_url")
                        Logger.d("电池检测url:$diagnoseUrlElement")
                        // For a JSON string, Gson's toString includes the surrounding quotes, and
                        // substring strips the first and last characters. Example: "abc" with
                        // quotes becomes abc.
                        val diagnoseUrl=diagnoseUrlElement.toString().substring(1, diagnoseUrlElement.toString().length - 1)
                        // Posts the page opening with a 100 ms delay through the shared handler
                        // instead of starting it inside the callback.
                        ApplicationConfig.handler?.postDelayed({
                            UrlWebViewActivity.start(
                                requireContext(),
                                diagnoseUrl
                            )
                        }, 100)
                    }
                }
            }
        } else if (sender is VehicleLogic) {
            when (eventID) {
                VehicleLogic.GET_SCORE -> {
                    dismissProgressDialog()
                    if (args.isNotEmpty()) {
                        val serverBean = args[0] as ServerBean<*>
                        if (serverBean.isSuc) {
                            val score =
                                (serverBean.data as JsonObject?)?.get("score")
                            Logger.d("xxscore:$score")
                            val fault_code_total =
                                (serverBean.data as JsonObject?)?.get("total_faults")
                            Logger.d("xxscore:$fault_code_total")
                            // "-1" is compared against the JSON text. A score of -1 leaves the
                            // current text (such as "--" after a switch) unchanged, while 87 shows
                            // "87".
                            if (score.toString() != "-1") {
                                mBinding.tvScore.text = score.toString()
                            }
                            // A count other than -1 swaps the prompt for the sentence form. The
                            // icon is hidden and the count and suffix views are shown, which
                            // reverses what SWITCH_CAR sets up.
                            if (fault_code_total.toString() != "-1") {
                                mBinding.tvFaultCodeTotalBefore.text = "最近有"
                                mBinding.imgXiaoShou.visibility = View.GONE
                                mBinding.tvFaultCodeTotal.visibility = View.VISIBLE
                                mBinding.tvFaultCodeTotal.text = fault_code_total.toString()
                                mBinding.tvFaultCodeTotalAfter.visibility = View.VISIBLE
                                mBinding.tvFaultCodeTotalAfter.text = "个故障码"
                            }
                        } else {
                            showToast(serverBean.showMsg())
                        }
                    }
                }
                VehicleLogic.QUERY_VEHICLES -> {
                    Logger.d("xxx onCreateView 查询车辆成功2")
                }
                VehicleLogic.MAINTAIN_INFO -> {
                    dismissProgressDialog()
                    if (args.isNotEmpty()) {
                        val serverBean = args[0] as ServerBean<*>
                        if (serverBean.isSuc) {
                            val mile =
                                (serverBean.data as MaintainEntity?)?.remainMileage
                            Logger.d("xxxmile:$mile")
                            // Null or negative remaining mileage shows "--". Example: -5 gives
                            // "--", while 1200 gives "1200".
                            if (mile == null || mile < 0) {
                                mBinding.tvKm.text = "--"
                            } else {
                                mBinding.tvKm.text = mile.toString()
                            }
                        } else {
                            showToast(serverBean.showMsg())
                        }
                    }
                }
                // requestSth sends the new score and mileage requests first. The views are then
                // reset to placeholders and the prompt state, and stay that way until GET_SCORE
                // and MAINTAIN_INFO replies overwrite them.
                VehicleLogic.SWITCH_CAR -> {
                    Logger.d("xxx onCreateView 切换车成功")
                    switchName()
                    refreshHeader()
                    requestSth()
                    mBinding.tvKm.text = "--"
                    mBinding.tvScore.text = "--"
                    mBinding.tvFaultCodeTotal.text = "--"
                    mBinding.tvFaultCodeTotalBefore.text ="想知道最近车辆是否有故障？"
                    mBinding.imgXiaoShou.visibility = View.VISIBLE
                    mBinding.tvFaultCodeTotal.visibility = View.GONE
                    mBinding.tvFaultCodeTotalAfter.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears any progress dialog when the screen is left, including the battery-test dialog
        // that no result handler closes.
        dismissProgressDialog()
    }

    /**
     * Shows the plate with the down arrow only when the current car has a non-empty plate;
     * otherwise the old plate text remains. The series name is always overwritten, becoming null
     * when there is no car.
     */
    fun refreshHeader() {

        val carPlate = VehicleLogic.getInstance().currentCarCord?.mine_car_plate_num ?: ""
        Logger.d("xxcarPlate:$carPlate")
        if (carPlate.isNotEmpty()) {
            mBinding.tvPlateNo.text = carPlate
            mBinding.tvPlateNo.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                mDownDrawable, null
            )
        }
        mBinding.tvYear.text = VehicleLogic.getInstance().currentCarCord?.car_series_name
    }

    fun isX3X4(): Boolean {
        val device_type = VehicleLogic.getInstance().currentCarCord?.device_type ?: ""
        // Matches by substring of the comma-joined names rather than by exact entry. Example:
        // "goloX4_BSK" and "GX" both match, and so does any fragment such as "X4".
        return "goloX4_BSK,golo_AIT4".contains(device_type) || "GX,goloX3_AIT".contains(
            device_type
        )

    }

    /**
     * A subset of isX3X4 using the same substring test; the battery button uses it to separate X4
     * types from X3 types.
     */
    fun isX4(): Boolean {
        val device_type = VehicleLogic.getInstance().currentCarCord?.device_type ?: ""
        return "goloX4_BSK,golo_AIT4".contains(device_type)
    }

    /**
     * Shown by each gated button when there is no current car. The positive action opens the
     * add-car page through a URI and closes the dialog.
     */
    internal fun noCarDialog() {
        MaterialDialog.Builder(requireContext()).title(R.string.diag_alert_title_info)
            .content("请绑定车辆后再查看数据").negativeText(R.string.Cancel)
            .positiveText("添加车辆")
            .onPositive { dialog, which ->
                IntentUtils.startIntent(context, UriConstants.appAddCarX)
                dialog.dismiss()
            }.show()
    }

    /**
     * Shown when the current car has no serial number. The positive action opens the
     * device-binding page.
     */
    internal fun noDevDialog() {
        MaterialDialog.Builder(context).title(R.string.diag_alert_title_info)
            .content("请绑定设备后再查看数据").negativeText(R.string.Cancel)
            .positiveText(R.string.pre_bind_device)
            .onPositive { dialog, which ->
                IntentUtils.startIntent(requireContext(), UriConstants.appAddDevice)
            }.show()
    }

    /**
     * Last garage posted through SharedViewModel; the navigation button reads its coordinates.
     */
    var mmShop: GarageEntity? = null
    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in onCreateView.
        requireContext().unregisterReceiver(mBroadcastReceiver)
        Logger.d("xxx onCreateView carcarefragment onDestroy")
    }

    var mParams: ArrayMap<String, String> = ArrayMap()
    private var isLoadPermission: Boolean = false
    private var getLocationType: Int = 0
    private var isRequestLocationPermission = false
    private fun getLocationPermission() {

    }

    /**
     * A success broadcast refreshes the score and mileage through requestSth; an error broadcast
     * takes no action.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.diagnose.error.msg" -> {
                }

                "com.diagnose.success.msg" -> requestSth()

            }
        }
    }

    /**
     * The data holder shared through the activity scope; this fragment only observes it.
     */
    class SharedViewModel : ViewModel() {
        val data = MutableLiveData<GarageEntity>()
    }


}
