/*
 * Builds a home screen of four tabbed pages on a view pager, and listens for location fixes so it
 * can offer to switch the stored city. onAttach reads the saved city from the "addr" preferences.
 * onCreateView inflates the binding, gets the activity-scoped LocationViewModel, builds the tabs
 * and click handlers, and shows the city as the second tab title. onActivityCreated registers one
 * TrackClient listener, which pushes each fix into the view model, saves the coordinates and may
 * schedule a city-switch prompt; it then requests location permission, whose callbacks start
 * tracking. onDestroy cancels the pending prompt and unregisters the listener.
 */
package com.velneria.activity.main

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.databinding.HpFragLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.general.uri.UriConstants
import com.flyco.tablayout.listener.CustomTabEntity
import com.orhanobut.logger.Logger
import com.velneria.activity.live.TabEntity
import com.velneria.viewmodel.LocationViewModel

import java.util.ArrayList

class HPFragment : BaseFragment(), PropertyListener {
    private var isRequestLocationPermission = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists and falls back to "深圳市" when nothing is saved, so
        // onCreateView can label the second tab and the listener has a city to compare fixes
        // against.
        localCity = SPUtils.getInstance("addr").get("city", "深圳市")
        Logger.d("xxlocalCity: $localCity")
    }

    private lateinit var locationViewModel: LocationViewModel
    internal lateinit var mBinding: HpFragLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("xxx onCreateView hpfragment onCreateView")
        // Inflated with a null parent and attachToRoot false; the fragment manager attaches the
        // returned root itself.
        val hpFragLayoutBinding = DataBindingUtil.inflate<HpFragLayoutBinding>(
            inflater, R.layout.hp_frag_layout, null, false
        )
        StatusUtils.setStatusBarColor(requireActivity(), WindowUtils.getColor(R.color.color_white))
        this.mBinding = hpFragLayoutBinding
        // Scoped to the activity, so other fragments of the same activity that get
        // LocationViewModel see the fixes posted by the listener.
        locationViewModel = ViewModelProvider(requireActivity()).get(LocationViewModel::class.java)
        // Must run before the title update below, because getTitleView(1) needs the tab views that
        // initTablayout creates when it binds the pager.
        initTablayout()
        clickEvent()
        val curstr: String? = localCity
        if (null != curstr) {
            mBinding.tabLayout.getTitleView(1)?.text = curstr
        }
        return mBinding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val trackClient = TrackClient
        // The listener is created only once per fragment instance, so a repeated onActivityCreated
        // registers the same object again rather than a new one.
        if (locationListener == null) locationListener = object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(info: GpsInfo?) {
                Logger.d("xxx onCreateView xx addr:" + info?.city)
                // Posts the fix to the shared view model even when it is null.
                locationViewModel.data.value = info
                // Coordinates are stored under "lat" and "lnt"; with a null info or latLng, null
                // is saved.
                SPUtils.getInstance("addr").save("lat", info?.latLng?.latitude)
                SPUtils.getInstance("addr").save("lnt", info?.latLng?.longitude)
                if (info?.city?.isNotBlank() == true) {
                    Logger.d("city stalk: " + info.city)
                    Logger.d("city stalk: $localCity")
                    // A prompt is scheduled only for a nonblank city that differs from localCity.
                    // For example, a stored "深圳市" and a fix reporting another city schedules one.
                    if (!(localCity == info?.city)) {
                        if (null != ApplicationConfig.handler) {
                            // The prompt appears 5000 ms later on the shared handler, and the
                            // runnable is kept in cityTipRunnable so onDestroy can remove it. When
                            // the handler is null, nothing is posted.
                            ApplicationConfig.handler!!.postDelayed(Runnable {
                                // The fragment may have been detached during the delay, and
                                // requireContext would then throw.
                                if (!isAdded) return@Runnable
                                TipDialog1.Builder(requireContext())
                                    .content(
                                        "系统检测到您当前所在城市：${info?.city} 是否切换至当前?"
                                    )
                                    .buttonText(R.string.use_old, R.string.use_new)
                                    .buttonClick { dial, which, _ ->
                                        if (which == 1) {
                                            // Only a click reported with which equal to 1 saves
                                            // the detected city and relabels the second tab; any
                                            // other button just closes the dialog.
                                            SPUtils.getInstance("addr").save("city", info?.city)
                                            mBinding.tabLayout.getTitleView(1)?.text = info?.city
                                        }
                                        dial.dismiss()
                                    }
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .build()
                                    .show()
                            }.also { cityTipRunnable = it }, 5000)
                        }
                    }
                }
            }
        }
        // Registers with the TrackClient object itself; the local alias and mTrackClient refer to
        // that same object.
        trackClient.addLocationListener(locationListener!!)
        mTrackClient = trackClient
        // Permission is requested after registration, so fixes produced once StartTrack runs reach
        // the listener.
        getLocationPermission()
    }

    /**
     * Search row and tv3 behave the same way. They ignore repeat clicks within 1500 ms, detach the
     * recommend page's listener, open the filter screen, and then write a tab index to the
     * "recommend" preferences.
     */
    private fun clickEvent() {
        mBinding.rlSearch.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            recommendXFragment?.removeListener()
            IntentUtils.startIntent(requireActivity(), UriConstants.appFilter)
            Logger.d("mBinding.tabLayout.currentTab:" + mBinding.tabLayout.currentTab)
            // Page positions map to stored indices 0→0, 2→3 and 3→4. On page 1 nothing is written,
            // so the previously saved index remains.
            when (mBinding.tabLayout.currentTab) {
                0 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 0)
                }
                2 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 3)
                }
                3 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 4)
                }
            }
        }
        // Duplicates the search-row handler, including the same page-to-index mapping.
        mBinding.tv3.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            recommendXFragment?.removeListener()
            IntentUtils.startIntent(requireActivity(), UriConstants.appFilter)
            when (mBinding.tabLayout.currentTab) {
                0 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 0)
                }
                2 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 3)
                }
                3 -> {
                    SPUtils.getInstance("recommend").save("tab_index", 4)
                }
            }
        }

    }

    private var dialog: MaterialDialog? = null
    /**
     * Holds the last scheduled city prompt so onDestroy can cancel it.
     */
    private var cityTipRunnable: Runnable? = null
    private var locationListener: TrackClient.LocationChangedListener? = null
    /**
     * Set in onActivityCreated; the permission callbacks use it, so getLocationPermission must not
     * run before that assignment.
     */
    private lateinit var mTrackClient: TrackClient
    private var isLoadPermission = false
    var localCity: String? = null
    var recommendXFragment: RecommendXFragment? = null

    // 获取定位权限
    private fun getLocationPermission() {
        isRequestLocationPermission = true
        isLoadPermission = true
        // In both callbacks the outcome is that tracking starts, either at once or after the user
        // deals with the location-services dialog.
        PermissionUtils.reqLocationPermission(requireActivity(),
            object : PermissionUtils.RequestPermissionCallBack {
                override fun agree() {
                    isLoadPermission = true
                    val isOpenLocation: Boolean = Utils.isOpenLocation(requireContext())
                    // With location services on, any open prompt is closed and cleared before
                    // tracking starts, so a later agree() can build a fresh one.
                    if (isOpenLocation) {
                        dialog?.dismiss()
                        dialog = null
                        mTrackClient.StartTrack(true)
                    } else {
                        // Built once and reused. Because autoDismiss is false, the positive button
                        // opens settings (request code -1) but leaves the dialog up; only the
                        // negative button closes it and starts tracking.
                        if (dialog == null) {
                            dialog = MaterialDialog.Builder(requireContext())
                                .content("打开位置信息才可以获取到位置，现在去打开？")
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .autoDismiss(false)
                                .positiveText("打开位置")
                                .onPositive { _, _ ->
                                    IntentUtils.startLocation(
                                        this@HPFragment, -1
                                    )
                                }
                                .negativeText("取消")
                                .onNegative { dialog, _ ->
                                    dialog.dismiss()
                                    mTrackClient.StartTrack(true)
                                }
                                .build()
                        }
                        // Guards against showing the reused dialog twice when agree() fires again.
                        if (dialog?.isShowing == false) {
                            dialog?.show()
                        }
                    }
                }

                // Tracking starts even without permission.
                override fun rejection() {
                    isLoadPermission = true
                    mTrackClient.StartTrack(true)
                }
            })
    }


    internal val mTabEntities = ArrayList<CustomTabEntity>()
    fun initTablayout() {
        // The "recommend" flag defaults to true and picks the first tab's title.
        val recommend = SPUtils.getInstance("recommend").get<Boolean>("recommend", true)!!
        val tab1: String = if (recommend) "推荐" else "热点"
        // The second title is replaced in onCreateView by localCity when that is non-null.
        val mTitles = arrayOf(tab1, "深圳市", "代步车", "新能源车")
        for (element in mTitles) {
            mTabEntities.add(TabEntity(element))
        }
        // Kept in a field so the click handlers can call removeListener on it.
        recommendXFragment = RecommendXFragment()
        var mFragments: ArrayList<BaseFragment> =
            arrayListOf(recommendXFragment!!, Top10Fragment(), RentFragment(), NewEnergyFragment())
        // A limit of 3 with four pages keeps every page alive, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible one.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                Logger.d("xxgetItem: $position")
                // Returns the prebuilt instances, so positions must line up with mTitles.
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTabEntities[position].tabTitle
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPager)

        // Assumes the tab layout's first child is the LinearLayout of tab views that setViewPager
        // just populated.
        val mTabsContainer = mBinding.tabLayout.getChildAt(0) as LinearLayout
        val tabCount = mTabsContainer.childCount
        // With four tabs, index 0 goes START and index 3 END. Indices 1 and 2 are centered, take
        // weight 1 and get 4 px on their inner sides. The END check comes before i == 1, so with
        // only two tabs, tab 1 would be END.
        for (i in 0 until tabCount) {
            val tabView = mTabsContainer.getChildAt(i)
            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
            if (i == 0) {
                layoutParams.gravity = Gravity.START
            } else if (i == mTabsContainer.childCount - 1) {
                layoutParams.gravity = Gravity.END
            } else if (i == 1) {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.weight = 1f
                layoutParams.leftMargin = 4
            } else if (i == 2) {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.weight = 1f
                layoutParams.rightMargin = 4
            }
            // Reassigning the params makes the tab view pick up the changes.
            tabView.layoutParams = layoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without these removals, the handler and TrackClient would keep holding callbacks that
        // reference this fragment after it is destroyed.
        cityTipRunnable?.let { ApplicationConfig.handler?.removeCallbacks(it) }
        locationListener?.let { TrackClient.removeLocationListener(it) }
        Logger.d("xxx onCreateView hpfragment onDestroy")
    }

}
