/*
 * Runs the device-binding wizard as a ViewPager of step fragments with a numbered progress bar
 * above it. The page order and step labels depend on BindDeviceManager.bindType, read once in
 * onCreate. The step bar is built in code: a numbered badge and a label per step, joined by
 * connector lines, all in binding.top. The next button calls successfulNext, which ticks off
 * finished steps, moves the pager forward and has changeStepView paint the new current step and
 * its outgoing line green. When the activity is destroyed, BindDeviceManager.release() is called.
 */
package com.velneria.activity.device.bind.obd

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renvenix.golo3.R
import com.renvenix.golo3.databinding.SixFindDeviceLayout1Binding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.orhanobut.logger.Logger
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.device.bind.InsertDeviceFragment
import com.velneria.activity.device.bind.StartCarFragment
import com.velneria.activity.device.bind.recorder.ConnectDeviceFragment
import com.velneria.activity.device.bind.recorder.SubmitVehicleAndLoggerInfoFragmentXX

/**
 * 绑定设备的分步流程，页面顺序取决于绑定类型
 */
class BindDeviceActivity : BaseActivity() {
    /**
     * Set in onCreate before any helper runs, and every other method reads views through it.
     */
    private lateinit var binding: SixFindDeviceLayout1Binding

    private val color_d5d5d5: Int = Color.parseColor("#d5d5d5")
    /**
     * Ids for the views created in code, which lets constraints and findViewById refer to them;
     * five badge ids cap the bar at five steps, and the line ids are one fewer because lines sit
     * only between neighbours.
     */
    private val stepViewId: List<Int> = listOf(0x100, 0x101, 0x102, 0x103, 0x104)
    private val tipViewId: List<Int> = listOf(0x1000, 0x1001, 0x1002, 0x1003, 0x1004)
    private val lineViewId: List<Int> = listOf(0x10000, 0x10001, 0x10002, 0x10003)
    /**
     * Step labels; their count sets how many badges and lines are built and where successfulNext
     * stops advancing.
     */
    private lateinit var stepStress: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        binding = DataBindingUtil.inflate(inflater,
                R.layout.six_find_device_layout1,
                null,
                false)
        initView(R.drawable.six_back, R.string.pre_bind_device, binding.getRoot())

        setTitleStyleColor(WindowUtils.getColor(R.color.color_008875))

        // Only RECORDER_TYPE gets its own label order; OBD_TYPE, KEY_TYPE and any other value
        // share the first list.
        stepStress = if (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE){
             listOf("启动", "插设备", "连设备", "绑车")
        }else if (BindDeviceManager.bindType == BindDeviceManager.RECORDER_TYPE){
             listOf("布线", "启动", "连设备", "绑车")
        }else {
             listOf("启动", "插设备", "连设备", "绑车")

        }

        binding.container.setNoScroll(false)

        binding.nextText.setOnClickListener {
            // When Utils.isTooWorryClick(1500) reports a repeat click, the tap is dropped, so a
            // quick double tap cannot move two steps at once.
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            successfulNext()
        }


        // 生成计步器
        createStepView()

        // OBD_TYPE and KEY_TYPE build the same four pages; a bindType matching none of the three
        // branches leaves this list empty while the step bar still shows four labels.
        var fragments = mutableListOf<Fragment>()
        try {
            if (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE) {
                //启动-插设备-连设备-绑车
                fragments.add(BaseFragment.newInstance(
                    null, StartCarFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, InsertDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, ScanDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, SubmitVehicleAndLoggerInfoFragmentXX::class.java))

            } else if (BindDeviceManager.bindType == BindDeviceManager.RECORDER_TYPE) { // record type
                //布放一线通设备-启动汽车引擎-连接设备-提交车辆信息及记录仪信息（绑车）
                fragments.add(BaseFragment.newInstance(
                    null, InsertDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, StartCarFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, ConnectDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                    null, SubmitVehicleAndLoggerInfoFragmentXX::class.java))

            } else if (BindDeviceManager.bindType == BindDeviceManager.KEY_TYPE) {
                //启动-插设备-连设备-绑车
                fragments.add(BaseFragment.newInstance(
                        null, StartCarFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                        null, InsertDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                        null, ScanDeviceFragment::class.java))
                fragments.add(BaseFragment.newInstance(
                        null, SubmitVehicleAndLoggerInfoFragmentXX::class.java))
            }

            myPagerAdapter = MyStatePagerAdapter(supportFragmentManager, fragments)
            // Keeping every page off-screen stops the pager from destroying earlier fragments
            // while the user moves through the steps.
            binding.container.offscreenPageLimit = fragments.size
            binding.container.setAdapter(myPagerAdapter)

            // The pager starts at item 0, so this paints the first badge and the first connector
            // as current.
            changeStepView()
        } catch (e: Exception) {
            // A failure while building pages is only printed, which can leave the step bar drawn
            // with no adapter set.
            e.printStackTrace()
        }

    }

    private fun createIndexView(): TextView {
        val tv = TextView(this)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(color_d5d5d5)
        // The size is passed as raw pixels because the dimension is already resolved to pixels by
        // WindowUtils.getSp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(com.chad.library.R.dimen.sp_12))

        return tv
    }

    private fun createTipView(): TextView {
        val tv = TextView(this)
        tv.setTextColor(WindowUtils.getColor(R.color.color_333333))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils.getSp(com.chad.library.R.dimen.sp_12))
        return tv
    }

    private fun createStepView() {

        // Badges are square, with this value used for both width and height.
        val wh = WindowUtils.getDip(R.dimen.dp_20).toInt()

        for ((index, symbol) in stepStress.withIndex()) {
            val tv = createIndexView()
            tv.id = stepViewId[index]
            tv.text = (index + 1).toString()


            val indexLayout =
                ConstraintLayout.LayoutParams(wh, wh)
            // The badges form one horizontal chain: the first is pinned to the parent start and
            // the last to the parent end, and each links to its neighbours' ids. SPREAD_INSIDE
            // keeps the ends at the edges and spaces the middle badges evenly. The first badge
            // needs a next id to exist.
            if (index == 0) {
                indexLayout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                indexLayout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                indexLayout.leftMargin = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()

                indexLayout.endToStart = stepViewId[index + 1]
                indexLayout.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
            } else if (index == stepStress.size - 1) {
                indexLayout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                indexLayout.rightMargin = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()

                // Later badges take their vertical position from the previous badge, so only the
                // first is tied to the parent top.
                indexLayout.topToTop = stepViewId[index - 1]
                indexLayout.startToEnd = stepViewId[index - 1]
            } else {
                indexLayout.topToTop = stepViewId[index - 1]
                indexLayout.startToEnd = stepViewId[index - 1]
                indexLayout.endToStart = stepViewId[index + 1]
            }

            binding.top.addView(tv, indexLayout)
            // Every badge starts in the light inactive colour; changeStepView later recolours the
            // current one.
            DrawableUtils.setRectangleGradient4HalfRadius(tv, WindowUtils.getColor(R.color.b_color_f9f9f9))

            val tipv = createTipView()
            tipv.id = tipViewId[index]
            tipv.text = symbol

            val tipvLayout =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            // Each label sits under its badge and is centred on it horizontally by constraining
            // both its start and its end to the badge.
            tipvLayout.topToBottom = stepViewId[index]
            tipvLayout.topMargin = WindowUtils.getDip(R.dimen.dp_12).toInt()
            tipvLayout.startToStart = stepViewId[index]
            tipvLayout.endToEnd = stepViewId[index]
            binding.top.addView(tipv, tipvLayout)
        }

        createLineView()
    }

    private fun createLineView() {
        WindowUtils.getDip(R.dimen.dp_0_15)
        // For four steps this makes three lines, with ids 0x10000 to 0x10002.
        for (i in 0 until stepStress.size - 1) {
            val tvLine = View(this)
            tvLine.id = lineViewId[i]
            // A width of 0 lets the constraints stretch the line across the gap between the
            // badges; its height is 10 px, centred on badge i.
            val lineLayout =
                ConstraintLayout.LayoutParams(
                    0,
                    10
                )
            lineLayout.topToTop = stepViewId[i]
            lineLayout.bottomToBottom = stepViewId[i]
            lineLayout.startToEnd = stepViewId[i]
            lineLayout.endToStart = stepViewId[i + 1]
            binding.top.addView(tvLine, lineLayout)

            // Lines start grey, like the inactive badges.
            DrawableUtils.setLine(tvLine,color_d5d5d5,6, 4f, 4f)
        }
    }

    private fun changeStepView() {
        var startIndex = binding.container.currentItem
        // The index is checked against the id list, not against the number of badges built.
        if (startIndex in 0 until stepViewId.size) {
            var tv = binding.top.findViewById<TextView>(stepViewId[startIndex])!!
            DrawableUtils.setRectangleGradient4HalfRadius(tv, WindowUtils.getColor(R.color.color_008875))
            tv.setTextColor(WindowUtils.getColor(R.color.color_white))
        }
        if (startIndex in 0 until lineViewId.size) {
            Logger.d("lineViewId[startIndex] = $startIndex")
            Logger.d("lineViewId[startIndex] = ${lineViewId[startIndex]}")
            // On the last page there is no outgoing line: with four steps, index 3 looks up
            // 0x10003, which was never added, so findViewById gives null and the method returns.
            var tvLine = binding.top.findViewById<View>(lineViewId[startIndex])?:return
            DrawableUtils.setLine(tvLine,WindowUtils.getColor(R.color.color_008875),6, 4f, 4f)
        }
    }

    /**
     * Assigned once in onCreate when the pager is set up.
     */
    private var myPagerAdapter : MyStatePagerAdapter? = null

    fun successfulNext() {
        var startIndex = binding.container.currentItem
        var validIndex = startIndex + 1
        // Every step up to and including the current one loses its number and shows the check
        // icon; on page 1 this marks badges 0 and 1.
        for (i in 0 until validIndex) {
            var tv = binding.top.findViewById<TextView>(stepViewId[i])!!
            tv.text = ""
            tv.background = WindowUtils.getDra(R.drawable.check_green)
        }
        if (startIndex in 0 until stepStress.size - 1) {
            binding.container.currentItem = startIndex + 1
            changeStepView()
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, so the bind state is released once this flow's screen is
        // gone.
        BindDeviceManager.release()
    }


}
