/*
 * Shows a maintenance plan screen whose content comes from NewMaintenanceLogic. onCreate registers
 * for the logic's data event and reads a car id from the launching URI, and each onResume sends a
 * request with that id. The result arrives in onMessageReceive, which stores the MaintenanceData,
 * builds mileage tabs and fills two lists: maintenance items and check items due by the selected
 * tab's mileage. Later tab selections rebuild both lists from the stored data, and the right title
 * button hands off to MaintenanceDock.
 */
package com.velneria.activity.maintenance

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.interest.InterestLogic
import com.renvenix.golo3.business.logic.maintenance.MaintenanceData
import com.renvenix.golo3.business.logic.maintenance.NewMaintenanceLogic
import com.renvenix.golo3.databinding.NewMaintenanceLayoutBinding
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.orhanobut.logger.Logger
import com.velneria.activity.live.TabEntity
import com.velneria.dock.MaintenanceDock
import com.velneria.utils.MapBuilder
import java.util.ArrayList

class NewMaintenanceActivity : BaseActivity() {
    private lateinit var newMaintenanceLogic: NewMaintenanceLogic

    private lateinit var binding: NewMaintenanceLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newMaintenanceLogic = NewMaintenanceLogic(context)
        // Registration must happen before onResume sends the first request, otherwise the
        // GET_NEW_MAINTENANCE_DATA result never reaches onMessageReceive.
        newMaintenanceLogic.addListener1(this, NewMaintenanceLogic.GET_NEW_MAINTENANCE_DATA)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.color_white))
        binding = DataBindingUtil.inflate(inflater, R.layout.new_maintenance_layout, null, false)
        initView(
            R.drawable.six_back, R.string.maintenance_plan,
            binding.root, R.string.carcare_record
        )
        clickEvent()
        interestLogic.addListener1(this, InterestLogic.GET_INTEREST, InterestLogic.SET_INTEREST)

        val intent = intent
        val uri = intent.data
        if (uri != null) {
            // The !! throws if the URI is present but has no brand parameter.
            val brand = uri.getQueryParameter("brand")!!
            Logger.d("xxbrand:$brand")
            binding.tvBrand.text = brand
            // Stays null when the activity is started without URI data; the value is sent as
            // mine_car_id on every onResume.
            mineCarId = uri.getQueryParameter("mine_car_id")
            mineCarId?.let { id ->
                Log.d("TargetActivity", "Received mineCarId: $id")
            } ?: Log.d("TargetActivity", "No 'type' parameter found")
        } else {
            Log.d("TargetActivity", "No URI data found in the Intent")
        }
    }

    /**
     * Reused across responses and cleared in initTablayout, so a second data response replaces the
     * tabs instead of appending duplicates.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Assigned only by a successful data response; tab selections before that return early without
     * touching the text views.
     */
    var maintenanceData: MaintenanceData? = null
    fun initTablayout(tablist: List<String>) {
        mTabEntities.clear()
        for (tab in tablist) {
            mTabEntities.add(TabEntity(tab))
        }
        binding.tabLayout.setTabData(mTabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Logger.d("xxonTabSelect:$position")
                if (maintenanceData == null) return
                val description1 = getDescription1(maintenanceData!!, position)
                Logger.d("xxdescription1:$description1")
                binding.tvDesc1.text = description1
                if (description1.isEmpty())
                    binding.tvTitle1.visibility = View.GONE
                else
                    binding.tvTitle1.visibility = View.VISIBLE

                val description2 = getDescription2(maintenanceData!!, position)
                Logger.d("xxdescription2:$description2")
                binding.tvDesc2.text = description2
                if (description2.isEmpty())
                    binding.tvTitle2.visibility = View.GONE
                else
                    binding.tvTitle2.visibility = View.VISIBLE
            }

            override fun onTabReselect(position: Int) {
                Logger.d("onTabReselect")
            }
        })
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is NewMaintenanceLogic) {
            when (eventID) {
                NewMaintenanceLogic.GET_NEW_MAINTENANCE_DATA -> {
                    // Unchecked cast of the first argument; a response with isSuc false leaves the
                    // screen as it was.
                    val serverBean = args[0] as ServerBean<MaintenanceData?>
                    if (serverBean.isSuc) {
                        Logger.d("dataxx:" + serverBean.data?.tabIndex)
                        maintenanceData = serverBean.data
                        // Throws if the response data or its tab list is null.
                        initTablayout(serverBean.data?.tabs!!)
                        var selectIndex: Int? = serverBean.data?.tabIndex
                        // The click runs 300 ms later and only if the shared handler exists; it
                        // also fires onTabSelect, which recomputes the same two lists for that
                        // index.
                        ApplicationConfig.handler?.postDelayed({
                            performClickOnTab(
                                selectIndex!!
                            )
                        }, 300)
                        // The lists are filled right away for selectIndex, so they show before the
                        // delayed tab click lands.
                        val description1 = getDescription1(serverBean.data!!, selectIndex!!)
                        Logger.d("xxdescription1:$description1")
                        binding.tvDesc1.text = description1
                        if (description1.isEmpty())
                            binding.tvTitle1.visibility = View.GONE
                        else
                            binding.tvTitle1.visibility = View.VISIBLE

                        val description2 = getDescription2(serverBean.data!!, selectIndex)
                        Logger.d("xxdescription2:$description2")
                        binding.tvDesc2.text = description2
                        if (description2.isEmpty())
                            binding.tvTitle2.visibility = View.GONE
                        else
                            binding.tvTitle2.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    var mineCarId: String? = null
    /**
     * The tab label is turned into a target mileage by dropping "K" and multiplying, e.g. "5K"
     * becomes 5 * 1000 = 5000. An item is listed when target minus lastMileage reaches its
     * interval: with lastMileage 2000 and mileage "3000", 5000 - 2000 = 3000 >= 3000, so it is
     * included. Lines are numbered from 1 and end in a newline. An empty result makes callers hide
     * the matching title. A label that is not digits once "K" is removed throws
     * NumberFormatException.
     */
    fun getDescription1(maintenanceData: MaintenanceData, index: Int): String {
        var description= ""
        val mile = maintenanceData!!.tabs[index].replace("K", "").toInt() * 1000
        Logger.d("targetMile:$mile")
        var index2 = 1
        for ((index1, item) in maintenanceData.maintenanceItems.withIndex()) {

            Logger.d("xxindex:${index1 + 1}")
            if (mile - item.lastMileage
                >= item.mileage.toInt()
            ) {
                description += "${index2++}、${item.name} \n"
            }
        }
        return description
    }

    /**
     * Same mileage rule and numbering as getDescription1, applied to checkItems, whose mileage is
     * compared as a number without conversion.
     */
    fun getDescription2(maintenanceData: MaintenanceData, index: Int): String {
        var description= ""
        val mile = maintenanceData!!.tabs[index].replace("K", "").toInt() * 1000
        Logger.d("targetMile:$mile")
        var index2 = 1
        for ((index1, item) in maintenanceData.checkItems.withIndex()) {

            Logger.d("xxindex:${index1 + 1}")
            if (mile - item.lastMileage
                >= item.mileage
            ) {
                description += "${index2++}、${item.name} \n"
            }
        }
        return description
    }

    /**
     * Expects the tab layout's first child to hold one view per tab in order; an index outside
     * that range is only printed and nothing is clicked.
     */
    fun performClickOnTab(tabIndex: Int) {
        // the tabs are children of the tab layout's first child container
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        val childCount = tabLayout.childCount

        if (tabIndex in 0 until childCount) {
            val selectedTab = tabLayout.getChildAt(tabIndex)
            selectedTab.performClick()
        } else {
            println("Tab index $tabIndex 超出范围")
        }
    }


    fun clickEvent() {
    }

    /**
     * 自定义右边事件
     */
    override fun rightClick(clickIndex: Int, view: View) {
        // Runs the base handling before opening the maintenance screen through MaintenanceDock.
        super.rightClick(clickIndex, view)
        Logger.d("xxclicked")
        MaintenanceDock(this).maintenance().dock()
    }

    /**
     * Created during construction, so it already exists when onCreate adds this activity as its
     * listener.
     */
    private val interestLogic = InterestLogic(this)
    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to the screen reloads the data and rebuilds the
        // tabs.
        newMaintenanceLogic.getMaintenanceData(
            MapBuilder.create()
                .put("mine_car_id", mineCarId)
                .build()
        )
    }
}
