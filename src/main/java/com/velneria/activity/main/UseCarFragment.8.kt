package com.velneria.activity.main

import com.renvenix.golo3.business.logic.trip.MonthCountInfo
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.PropertyListener
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.utils.CarDataStreamViewUtils

class UseCarFragment : BaseFragment(), PropertyListener {

    private var dsManager: DataStreamManager? = null

    private lateinit var mBinding: SixUseCarLayoutBinding

    // Shows the total travel mileage from the current track status and the server total
    private fun refreshTravelMileage() {
        // Throws NullPointerException unless dsManager, its trackStatusInfo and
        // mTrackDashboardLogic are all set before this runs.
        CarDataStreamViewUtils.setTotalMileage(
            mBinding.theTravelMileage,
            dsManager!!.trackStatusInfo!!.monodometer,
            dsManager!!.mTrackDashboardLogic!!.totalMilageFromServer
        )
    }

    /**
     * A null info, the default, resets every field to a dash placeholder with its unit.
     */
    private fun refreshMonthCount(info: MonthCountInfo? = null) {
        if (info != null) {
            mBinding.tvMonthUseOil.text = "${info.oil_count}L"
            mBinding.monthOilPrice.text = "${info.op_count}元"
            mBinding.tvMonthMileage.text = "${info.mileage_count}km"
            if (!info.time_total.isNullOrEmpty()) {
                // time_total must hold a whole number of minutes; toInt throws
                // NumberFormatException on any other text, such as a decimal.
                val hm4Minutes = DateUtil.getHM4Minutes(info.time_total.toInt())
                mBinding.tvMonthDriveTimes.text = hm4Minutes
            } else {
                mBinding.tvMonthDriveTimes.text = "--h"
            }
        } else {
            mBinding.tvMonthUseOil.text = "--L"
            mBinding.monthOilPrice.text = "--元"
            mBinding.tvMonthMileage.text = "--km"
            mBinding.tvMonthDriveTimes.text = "--h"
        }
    }

}
