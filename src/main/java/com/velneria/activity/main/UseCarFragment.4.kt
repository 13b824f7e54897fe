package com.velneria.activity.main

import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.utils.CarDataStreamViewUtils

/**
 * Shows live vehicle readings from a DataStreamManager; refreshYBP falls back to zeroed
 * placeholder values while no manager is set.
 */
class UseCarFragment : BaseFragment(), PropertyListener {

    private var dsManager: DataStreamManager? = null

    private lateinit var mBinding: SixUseCarLayoutBinding

    /**
     * Requires dsManager, its trackStatusInfo and mTrackDashboardLogic to be set, since each is
     * dereferenced with !!.
     */
    private fun refreshTotalMileage() {
        CarDataStreamViewUtils.setTotalMileage(
            mBinding.theTravelMileage,
            dsManager!!.trackStatusInfo!!.monodometer,
            dsManager!!.mTrackDashboardLogic!!.totalMilageFromServer
        )
    }

    /**
     * Passes "1" only when a manager exists and reports a BLE connection, otherwise "0".
     */
    private fun refreshBlue() {
        CarDataStreamViewUtils.setImageResourceColor(
            mBinding.icBlue, if (null == dsManager) "0" else if (dsManager?.isBleConnection
                    ?: false
            ) "1" else "0"
        )
    }

    fun refreshYBP() {
        refreshBlue()
        if (dsManager == null) {
            mBinding.myProgress2.setPercent(0.0f)
            mBinding.myProgress1.setPercent(0.0f)
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.newCarMainBattery,
                mBinding.voltageTv,
                null,
                null,
                "",
                ""
            )
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.waterTenperature,
                mBinding.waterTemperatureTv,
                "0.0",
                "110"
            )
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.newCarMainOil,
                null,
                "20"
            )
            CarDataStreamViewUtils.setImageResourceColorM(
                mBinding.newCarMainOilM,
                null,
                "20"
            )

            refreshCarLampState()
            mBinding.drivingManifoldPressure.text = "0L"
            mBinding.theTravelMileage.text = "0 km"
        } else {
            // If trackStatusInfo is null, the gauges and icons keep their previous values; only
            // the oil percent text is reset.
            val trackStatusInfo = dsManager!!.trackStatusInfo
            val trackDataThresholdInfoMap = dsManager!!.trackDataThresholdInfoMap

            if (trackStatusInfo != null) {
                // Speed is capped at 240. The check uses the truncated value, so "240.9" passes as
                // 240.9 while "250.7" becomes 240. Non-numeric text shows 0.
                trackStatusInfo.moncarspeed?.let { ev ->
                    if ((ev.toDoubleOrNull()?.toInt() ?: 0) <= 240) {
                        mBinding.myProgress2.setPercent(ev.toFloatOrNull() ?: 0f)
                    } else {
                        mBinding.myProgress2.setPercent(240.0f)
                    }
                } ?: let {
                    mBinding.myProgress2.setPercent(0.0f)
                }

                // Engine speed is capped at 8000 the same way, e.g. "8500" becomes 8000.
                trackStatusInfo.monenginespeed?.let { ev ->
                    if ((ev.toDoubleOrNull()?.toInt() ?: 0) <= 8000) {
                        mBinding.myProgress1.setPercent(ev.toFloatOrNull() ?: 0f)
                    } else {
                        mBinding.myProgress1.setPercent(8000.0f)
                    }
                } ?: let {
                    mBinding.myProgress1.setPercent(0.0f)
                }

                // Voltage thresholds arrive as two values separated by "|"
                var minTm = ""
                var maxTm = ""
                // "12|15" gives min "12" and max "15". "12|" splits to one element, so both stay
                // empty.
                trackDataThresholdInfoMap["000001F0"]?.let {
                    if (!StringUtils.isEmpty(it) && it.contains("|")) {
                        val dataStr = it.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (dataStr.size > 1) {
                            minTm = dataStr[0]
                            maxTm = dataStr[1]
                        }
                    }
                }

                // Thresholds go in max-then-min order.
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.newCarMainBattery,
                    mBinding.voltageTv,
                    trackStatusInfo.monvoltage,
                    trackStatusInfo.appmonvoltage,
                    maxTm,
                    minTm
                )
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.waterTenperature,
                    mBinding.waterTemperatureTv,
                    trackStatusInfo.monwatertemp,
                    trackDataThresholdInfoMap["00000305"]
                )
                refreshCarLampState(trackStatusInfo)
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.newCarMainOil,
                    trackStatusInfo.monoillife,
                    trackDataThresholdInfoMap["00000404"]
                )
                // The same oil life value and threshold drive both oil views.
                CarDataStreamViewUtils.setImageResourceColorM(
                    mBinding.newCarMainOilM,
                    trackStatusInfo.monoillife,
                    trackDataThresholdInfoMap["00000404"]
                )
            }
            // A null or empty oil percent shows "--%" instead of a bare "%".
            if ((null != trackStatusInfo) && null != trackStatusInfo.monoilpercent && trackStatusInfo.monoilpercent!!.isNotEmpty()
            ) {
                mBinding.drivingManifoldPressure.text = trackStatusInfo.monoilpercent + "%"
            } else {
                mBinding.drivingManifoldPressure.text = ("--%")
            }
        }
    }

}
