package com.velneria.activity.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.ItemGoodsLayoutBinding
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.google.gson.internal.LinkedTreeMap
import com.velneria.activity.car.VehicleControl1Activity
import com.velneria.utils.CarDataStreamViewUtils

class UseCarFragment : BaseFragment(), PropertyListener {
    
    private lateinit var mBinding: SixUseCarLayoutBinding

    private lateinit var mVehicleLogic: VehicleLogic

    @Volatile
    private var vehicleControlGroupInfos: List<VehicleControlGroupInfo> = arrayListOf()


    private fun handlerOutSideDevice(
        imageView: ImageView,
        key: String,
        map: LinkedTreeMap<String, Double>
    ) {
        // Hidden indicators are left unchanged.
        if (imageView.visibility == View.VISIBLE) {
            // The Double is truncated to Int before being turned into text, so 1.0 becomes "1"; a
            // missing key passes null on.
            val state = map[key]?.toInt()?.toString()
            CarDataStreamViewUtils.setImageResourceColor(imageView, state)
        }
    }
    
    private fun showControlItemViews1(isNoCar: Boolean = false) {
        // Cleared first so that calling this again rebuilds the grid instead of appending a second
        // copy of every tile.
        mBinding.goodsLayout.removeAllViews()

        // Four tiles per row, each a quarter of the screen width; the RIGHT_OF and BELOW rules
        // below assume that count of 4.
        val width = WindowUtils.getScreenWidthAndHeight()[0] / 4
        val topSpacing = WindowUtils.getDip(R.dimen.dp_6).toInt()
        val viewIdList = arrayListOf<Int>()
        val displayDataList = arrayListOf<VehicleControlGroupInfo>()

        // With no car bound, a fixed set of twelve demo tiles with ids 100 to 111 is shown;
        // viewIdList and displayDataList are filled in step, so position i in one matches position
        // i in the other.
        if (isNoCar) {
            mBinding.goodsLayout.visibility = View.VISIBLE
            mBinding.tvControlTitle.visibility = View.VISIBLE
            mBinding.vGoodsLine.visibility = View.VISIBLE
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(100)
                group_name = "车门"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(101)
                group_name = "车窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(102)
                group_name = "鸣笛"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(103)
                group_name = "双闪"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(104)
                group_name = "遥控锁车自动升窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(105)
                group_name = "遥控开车门自动降窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(106)
                group_name = "行车自动落锁"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(107)
                group_name = "寻车"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(108)
                group_name = "天窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(109)
                group_name = "车灯"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(110)
                group_name = "防盗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(111)
                group_name = "后备箱"
            })
        } else {
            // data is how many entries of vehicleControlGroupInfos get scanned; it is 0 when there
            // is no current car, no serial number, no device, or a device type that is a substring
            // of "golo_4AP".
            val data: Int = mVehicleLogic.getCurrentCarCord()?.serial_no?.let {
                mVehicleLogic.getDevice(it)?.let {
                    if ("golo_4AP".contains(it.device_type!!)) {
                        0
                    } else {
                        vehicleControlGroupInfos.size
                    }
                } ?: 0
            } ?: 0
            // Zero hides the whole control section and returns before any tile is built.
            if (data == 0) {
                mBinding.goodsLayout.visibility = View.GONE
                mBinding.tvControlTitle.visibility = View.GONE
                mBinding.vGoodsLine.visibility = View.GONE
                return
            } else {
                mBinding.goodsLayout.visibility = View.VISIBLE
                mBinding.tvControlTitle.visibility = View.VISIBLE
                mBinding.vGoodsLine.visibility = View.VISIBLE
            }

            // The view id is 100 plus the position in the full list, so ids can skip numbers when
            // entries are filtered out. The layout rules still look up ids by display position, so
            // each tile is anchored to the tile actually shown before it.
            for (index in 0 until data) {
                vehicleControlGroupInfos[index].let {
                    if ((it.is_buy == 1) && (it.is_support == 1)) {
                        viewIdList.add(100 + index)
                        displayDataList.add(it)
                    }
                }

            }

        }


        // In the car branch every entry may fail the is_buy/is_support check, which leaves the
        // list empty even though data was non-zero.
        if (displayDataList.size == 0) {
            mBinding.tvControlTitle.visibility = View.GONE
            mBinding.goodsLayout.visibility = View.GONE
            mBinding.vGoodsLine.visibility = View.GONE
        } else {
            mBinding.tvControlTitle.visibility = View.VISIBLE
            mBinding.goodsLayout.visibility = View.VISIBLE
            mBinding.vGoodsLine.visibility = View.VISIBLE
        }

        displayDataList.forEachIndexed { index, vehicleControlGroupInfo ->
            val params = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            val controlBinding = DataBindingUtil.inflate<ItemGoodsLayoutBinding>(
                layoutInflater,
                R.layout.item_goods_layout,
                null,
                false
            )
            // Icons are matched on the display name; a name not listed here gets no image loaded.
            when (vehicleControlGroupInfo.group_name) {
                "双闪" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_ss
                    )
                }
                "遥控开车门自动降窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_kmzdjc
                    )
                }
                "遥控锁车自动升窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_sczdsc
                    )
                }
                "行车自动落锁" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_xczdls
                    )
                }
                "寻车" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_xc
                    )
                }
                "天窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_tc
                    )
                }
                "车灯" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cd
                    )
                }
                "防盗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_fd
                    )
                }
                "鸣笛" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_md
                    )
                }
                "车窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cc
                    )
                }
                "车门" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cm
                    )
                }
                "后备箱" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_hbx
                    )
                }
            }
            controlBinding.name.text = vehicleControlGroupInfo.group_name
            controlBinding.root.run {
                // tag holds the display position, not the position in vehicleControlGroupInfos.
                id = viewIdList[index]
                tag = index
                // Placement for index i: i % 4 == 0 starts a new row below tile i-4; i < 4 sits
                // right of i-1; any other tile sits below i-4 and right of i-1. Example: index 5
                // is below 1 and right of 4, and index 0 carries no rule, so it stays at the top
                // left.
                if (index > 0) {
                    if (index % 4 == 0) {
                        //大于第一行的块
                        params.addRule(RelativeLayout.BELOW, viewIdList[index - 4])
                        params.topMargin = topSpacing
                    } else if (index < 4) {
                        //第一行的块，都是通过右边对齐上一个块的左边定位的
                        params.addRule(RelativeLayout.RIGHT_OF, viewIdList[index - 1])
                        params.addRule(RelativeLayout.ALIGN_TOP, viewIdList[index - 1])
                    } else {
                        //非第一行、非第一列的块
                        params.addRule(RelativeLayout.BELOW, viewIdList[index - 4])
                        params.addRule(RelativeLayout.RIGHT_OF, viewIdList[index - 1])
                        params.addRule(RelativeLayout.ALIGN_TOP, viewIdList[index - 1])
                    }
                }


            }
            mBinding.goodsLayout.addView(controlBinding.root, params)
            controlBinding.root.setOnClickListener {
                // Demo tiles never open vehicle control: a logged-in user gets the bind-device
                // prompt, anyone else is sent to login.
                if (isNoCar) {
                    if (UserInfoManager.getInstance().checkIsLogin()) {
                        skipOilStatisticsActivity("请绑定设备后再查看数据") {
                        }
                    } else {
                        IntentUtils.startIntent(context, UriConstants.appLogin)
                    }
                } else {
                    val intent = Intent(activity, VehicleControl1Activity::class.java)
                    requireActivity().startActivity(intent)

                }
            }
        }
    }
    
}
