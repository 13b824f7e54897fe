package com.velneria.activity.main

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.mapapi.map.TextureMapView
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBinding
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.orhanobut.logger.Logger
import com.velneria.dock.CarKeyControlDock
import com.velneria.dock.CarKeyDock
import com.velneria.dock.LiveDock
import com.velneria.dock.LoggerH5Dock
import com.velneria.dock.TfDock

class UseCarFragment : BaseFragment(), PropertyListener {
    internal lateinit var mBinding: SixUseCarLayoutBinding
    lateinit var mMapView:TextureMapView

    /**
     * 跳转油量统计页面
     */
    internal fun skipOilStatisticsActivity(tips: String?, runnable: Runnable?) {
        if (VehicleLogic.getInstance().isHasCar) {
            val carCord = VehicleLogic.getInstance().currentCarCord
            // A missing car record or a blank serial_no counts as no bound device. In that case
            // tips must be non-null, because of the `!!`.
            if (carCord == null || carCord?.serial_no.isNullOrBlank()) {
                MaterialDialog.Builder(context).title(R.string.diag_alert_title_info)
                    .content(tips!!).negativeText(R.string.Cancel)
                    .positiveText(R.string.pre_bind_device).onPositive { dialog, which ->
                        IntentUtils.startIntent(requireContext(), UriConstants.appAddDevice)
                    }.show()
            } else {
                // The action runs only when the current car has a non-blank serial_no.
                runnable?.run()
            }
        } else {
            // Reached when the account has no car, so the prompt leads to adding a car rather than
            // a device.
            MaterialDialog.Builder(requireContext()).title(R.string.diag_alert_title_info)
                .content("请绑定车辆后再查看数据").negativeText(R.string.Cancel)
                .positiveText("添加车辆").onPositive { dialog, which ->
                    IntentUtils.startIntent(context, UriConstants.appAddCarX)
                    dialog.dismiss()
                }.show()
        }
    }

    private fun setSpan(
        tvView: TextView,
        format: String,
        str: String,
        unit: String,
        colorId: Int
    ) {
        // For example, format "%s consumption", str "8.5" and unit "L" give "8.5L consumption".
        // The size and colour spans then target only "8.5" within that text.
        val contentStr = String.format(format, str + unit)

        tvView.text =
            SpannableText(contentStr).getSizeSpannable(WindowUtils.getDip(com.chad.library.R.dimen.sp_16), str)
                .getColorSpannable(colorId, str).getStyleSpannable(Typeface.BOLD).builder()
    }
    /**
     * Same as the overload above, with the highlight colour fixed to black.
     */
    private fun setSpan(
        tvView: TextView,
        format: String,
        str: String,
        unit: String
    ) {
        setSpan(
            tvView, format, str, unit, WindowUtils.getColor(R.color.color_black)
        )
    }

    /**
     * 重新获取配置遥控钥匙还是其他
     */
    private fun refreshFunction(device: Device? = null) {
        mBinding.apply {
            // Both rows are cleared first, so calling this again rebuilds the items instead of
            // appending a second set.
            keyCarLayout.removeAllViews()
            val list = ArrayList<Int>()
            val list2 = ArrayList<Int>()
            val list3 = ArrayList<Any>()
            list.add(R.string.car_key_tab1)
            list.add(R.string.car_key_tab2)
            list.add(R.string.car_key_tab3)
            list.add(R.string.car_key_tab4)

            list2.add(R.drawable.key_open_door_new)
            list2.add(R.drawable.key_close_door_new)
            list2.add(R.drawable.key_find_car_new)
            list2.add(R.drawable.key_more_new)

            list3.add(CarKeyControlDock(requireContext(), "02"))
            list3.add(CarKeyControlDock(requireContext(), "01"))
            list3.add(CarKeyControlDock(requireContext(), "0D"))
            list3.add(CarKeyDock(requireContext()))
            // Both sections start visible. The device check at the end may then hide them.
            keyCarLayout.visibility = View.VISIBLE
            tvKeyCarTitle.visibility = View.VISIBLE
            vKeyCarLine.visibility = View.VISIBLE
            val color = WindowUtils.getColor(R.color.color_black)
            // This value is applied with COMPLEX_UNIT_PX, so it is taken as pixels and not scaled
            // again.
            val fontSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            val imgSize = WindowUtils.getDip(R.dimen.dp_56).toInt()
            // list, list2 and list3 are parallel by index: the label, icon and dock at the same
            // position form one item. Any item added to list3 needs a matching entry in the other
            // two lists.
            for (i in list3.indices) {
                val itemBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(
                    layoutInflater, R.layout.six_car_body_menu_item, null, false
                )

                // Zero width with weight 1 gives every cell an equal share of the row, so four
                // cells each take a quarter.
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.weight = 1f
                keyCarLayout.addView(itemBinding.root, layoutParams)
                itemBinding.apply {
                    //菜单名
                    menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    menuText.setTextColor(color)
                    menuText.text = getString(list[i])
                    //菜单图标
                    val menuIconLayoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
                    menuLogo.layoutParams = menuIconLayoutParams
                    menuLogo.setImageResource(list2[i])
                    root.setOnClickListener(OnSingleClickListener(1500, root) {
                        list3[i]
                    })

                }
            }


            otherLayout.removeAllViews()
            val list0 = ArrayList<Int>()
            val list02 = ArrayList<Int>()
            val list03 = ArrayList<Any>()
            list0.add(R.string.pre_live)
            list0.add(R.string.pre_cloud_photo)
            list0.add(R.string.tf_card_use_car)
            list02.add(R.drawable.icon_live_new)
            list02.add(R.drawable.icon_cloud_photo_new)
            list02.add(R.drawable.tf_card_use_car_n)

            list03.add(LiveDock(requireContext()))
            list03.add(LoggerH5Dock(requireContext()).cloudPhotoType())
            list03.add(TfDock(requireContext()))
            otherLayout.visibility = View.VISIBLE
            tvLoggerTitle.visibility = View.VISIBLE
            vLoggerLine.visibility = View.VISIBLE
            val color0 = WindowUtils.getColor(R.color.color_black)
            val fontSize0 = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            val imgSize0 = WindowUtils.getDip(R.dimen.dp_56).toInt()
            // The fourth slot is an empty placeholder that keeps the three items aligned with the row above
            for (i in 0..3) {
                val itemBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(
                    layoutInflater, R.layout.six_car_body_menu_item, null, false
                )

                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.weight = 1f
                otherLayout.addView(itemBinding.root, layoutParams)
                // The fourth cell is added before this break so it takes up its weighted share but
                // stays blank; list0 and list02 have only three entries, so reaching the bindings
                // with i == 3 would throw IndexOutOfBoundsException.
                if (i==3){
                    break
                }
                itemBinding.apply {
                    //菜单名
                    menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize0)
                    menuText.setTextColor(color0)
                    menuText.text = getString(list0[i])
                    //菜单图标
                    val menuIconLayoutParams = LinearLayout.LayoutParams(imgSize0, imgSize0)
                    menuLogo.layoutParams = menuIconLayoutParams
                    menuLogo.setImageResource(list02[i])
                    root.setOnClickListener(OnSingleClickListener(1500, root) {
                        list03[i]
                    })

                }
            }

            // With a device, each section is shown only when device_type occurs within that
            // section's literal string. device_type must be non-null, because of the `!!`.
            if (device != null) {//有生效数据
                if ("golo_4AP".contains(device.device_type!!)) {
                    keyCarLayout.visibility = View.VISIBLE
                    tvKeyCarTitle.visibility = View.VISIBLE
                    vKeyCarLine.visibility = View.VISIBLE
                } else {
                    keyCarLayout.visibility = View.GONE
                    tvKeyCarTitle.visibility = View.GONE
                    vKeyCarLine.visibility = View.GONE
                }
                if ("GL_DASHCAM".contains(device.device_type!!)) {
                    otherLayout.visibility = View.VISIBLE
                    tvLoggerTitle.visibility = View.VISIBLE
                    vLoggerLine.visibility = View.VISIBLE
                } else {
                    otherLayout.visibility = View.GONE
                    tvLoggerTitle.visibility = View.GONE
                    vLoggerLine.visibility = View.GONE
                }
            } else {//没有生效设备显示
                keyCarLayout.visibility = View.VISIBLE
                tvKeyCarTitle.visibility = View.VISIBLE
                vKeyCarLine.visibility = View.VISIBLE
                otherLayout.visibility = View.VISIBLE
                tvLoggerTitle.visibility = View.VISIBLE
                vLoggerLine.visibility = View.VISIBLE
            }
        }
    }


    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        if (isRefreshAble) {
            StatusUtils.translucentStatusBar(requireActivity(), true)
            // This runs each time the fragment becomes refreshable, so every request in
            // refreshCarData is reissued on every return.
            refreshCarData()
        } else {
            //刷新TP等数据终止
            stopGetCarInfo()
            //释放全域数据监控管理
            releaseDsManager()
        }
    }

    /**
     * 刷新车辆数据
     */
    private fun refreshCarData() {
        Logger.d("xxrefreshCarData")
        refreshCurrentCarInfo()
        getCarInfo()
        getDevice()
        getMonthCount()
        getOilStatistic()
        getTripTag()
        getControlGood()
        // The progress dialog is dismissed after 2000 ms whether or not the requests above have
        // finished. If handler is null, nothing is posted here.
        ApplicationConfig.handler?.postDelayed({
            dismissProgressDialog()
        }, 2000)
    }

}
