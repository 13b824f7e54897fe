package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.trip.OilStatisticInfo
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.utils.formatTimestamp

class UseCarFragment : BaseFragment(), PropertyListener {
    /**
     * This must be assigned before refreshOilStatistic runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SixUseCarLayoutBinding

    /**
     * 刷新油耗统计
     *
     */
    private fun refreshOilStatistic(info: OilStatisticInfo?) {
        info?.run {
            setSpan(mBinding.closestUseOilText, "%1\$s", StringUtils.roundSaveDigit(OilAvg.toDouble(), 1).toString(),"L/100km")
            setSpan(mBinding.avgSpeedText, "%1\$s", StringUtils.roundSaveDigit(SpeedAvg.toDouble(), 1).toString(),"km/h")
            setSpan(mBinding.avgOilPriceText, "%1\$s", StringUtils.roundSaveDigit(PriceAvg.toDouble(), 2).toString(),"元/km")
            mBinding.oilLevelText.text = "油耗评级" + Level.title
        } ?: run {
            // Without info, "--" stands in for each value and the unit is kept.
            setSpan(mBinding.closestUseOilText, "%1\$s", "--","L/100km")
            setSpan(mBinding.avgSpeedText, "%1\$s", "--","km/h")
            setSpan(mBinding.avgOilPriceText, "%1\$s","--","元/km")
            mBinding.oilLevelText.text = "油耗评级--"
        }
        //根据info的真实数据填入
        info?.run {
            // The fallback runs only when this compare field is null. The block ends in an if/else
            // that yields Unit, so it never falls through to the fallback.
            OilAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(OilAvgCompare.toDouble()), 2)
                mBinding.tvClosestUseOil.text = "${compare}%"
                mBinding.imgClosestUseOil.visibility = View.VISIBLE
                mBinding.tvClosestUseOil.visibility = View.VISIBLE
                // The text always shows the absolute value, so the sign is carried only by the
                // colour and the arrow. For example, -3.456 and 3.456 produce the same number,
                // with compare_r and icon_jiantou_x for the negative value and compare_g and
                // icon_jiantou_s for the positive one. A value of zero hides both views.
                if (OilAvgCompare.toDouble() > 0) {
                    // requireActivity() throws IllegalStateException if the fragment is not
                    // attached, so this must run only while it is attached.
                    mBinding.tvClosestUseOil.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgClosestUseOil.setImageResource(R.drawable.icon_jiantou_s)
                } else if (OilAvgCompare.toDouble() < 0) {
                    mBinding.tvClosestUseOil.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgClosestUseOil.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvClosestUseOil.visibility = View.GONE
                    mBinding.imgClosestUseOil.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvClosestUseOil.visibility = View.GONE
                mBinding.imgClosestUseOil.visibility = View.GONE
            }
            SpeedAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(SpeedAvgCompare.toDouble()), 2)
                // Both views are set visible first because an earlier refresh may have hidden
                // them. The zero branch below can still hide them again.
                mBinding.tvAvgSpeed.visibility = View.VISIBLE
                mBinding.tvAvgSpeed.text = "${compare}%"
                mBinding.imgAvgSpeed.visibility = View.VISIBLE
                if (SpeedAvgCompare.toDouble() > 0) {
                    mBinding.tvAvgSpeed.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgAvgSpeed.setImageResource(R.drawable.icon_jiantou_s)
                } else if (SpeedAvgCompare.toDouble() < 0) {
                    mBinding.tvAvgSpeed.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgAvgSpeed.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvAvgSpeed.visibility = View.GONE
                    mBinding.imgAvgSpeed.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvAvgSpeed.visibility = View.GONE
                mBinding.imgAvgSpeed.visibility = View.GONE
            }

            PriceAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(PriceAvgCompare.toDouble()), 2)
                mBinding.tvAvgOilPrice.visibility = View.VISIBLE
                mBinding.tvAvgOilPrice.text = "${compare}%"
                mBinding.imgAvgOilPrice.visibility = View.VISIBLE
                if (PriceAvgCompare.toDouble() > 0) {
                    mBinding.tvAvgOilPrice.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgAvgOilPrice.setImageResource(R.drawable.icon_jiantou_s)
                } else if (PriceAvgCompare.toDouble() < 0) {
                    mBinding.tvAvgOilPrice.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgAvgOilPrice.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvAvgOilPrice.visibility = View.GONE
                    mBinding.imgAvgOilPrice.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvAvgOilPrice.visibility = View.GONE
                mBinding.imgAvgOilPrice.visibility = View.GONE
            }

            // Both update-time views show the same formatted timestamp, and both are hidden
            // together when UpdateTime is null.
            UpdateTime?.run {
                mBinding.tvOilUpdateTime.visibility = View.VISIBLE
                mBinding.tvUpdateTime.visibility = View.VISIBLE
                mBinding.tvOilUpdateTime.text =
                    "数据更新于" + (UpdateTime).toLong().formatTimestamp()
                mBinding.tvUpdateTime.text = "数据更新于" + (UpdateTime).toLong().formatTimestamp()
            } ?: kotlin.run {
                mBinding.tvOilUpdateTime.visibility = View.GONE
                mBinding.tvUpdateTime.visibility = View.GONE
            }
        } ?: kotlin.run {
            // With no info, the percentage texts are emptied and the arrows are hidden.
            mBinding.tvClosestUseOil.text = ""
            mBinding.tvAvgSpeed.text = ""
            mBinding.tvAvgOilPrice.text = ""
            mBinding.imgClosestUseOil.visibility = View.GONE
            mBinding.imgAvgSpeed.visibility = View.GONE
            mBinding.imgAvgOilPrice.visibility = View.GONE
            mBinding.tvOilUpdateTime.visibility = View.GONE
            mBinding.tvUpdateTime.visibility = View.GONE
        }
    }
}
