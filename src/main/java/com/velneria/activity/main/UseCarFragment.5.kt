package com.velneria.activity.main

import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.PropertyListener
import com.google.gson.internal.LinkedTreeMap
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.utils.CarDataStreamViewUtils

class UseCarFragment:BaseFragment(),PropertyListener {
    /**
     * mBinding is lateinit, so refreshCarLampState must only run after the binding is assigned.
     * Any earlier call throws UninitializedPropertyAccessException on the first view access.
     */
    private lateinit var mBinding: SixUseCarLayoutBinding
    private var dsManager: DataStreamManager? = null

    // Shows the track status on the lamp views; without a status every view is reset.
    private fun refreshCarLampState(trackStatusInfo: TrackStatusInfo?) {
        // Both branches touch the same set of views. This keeps a status that goes from non-null
        // to null from leaving stale indicators lit.
        if (trackStatusInfo != null) {
            CarDataStreamViewUtils.showCarPRDN(mBinding.newCarMainP, mBinding.newCarMainR, mBinding.newCarMainN, mBinding.newCarMainD, trackStatusInfo.mongears)
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLeftlight, trackStatusInfo.monturnleftlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRightlight, trackStatusInfo.monturnrightlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWulight, trackStatusInfo.monfoglamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainNearlight, trackStatusInfo.mondippedheadlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainFarlight, trackStatusInfo.monhighbeamlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLittlelight, trackStatusInfo.monsidelamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainDangerlight, trackStatusInfo.monhazardlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAircondition, trackStatusInfo.monaircondition);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStopcar, trackStatusInfo.monaccelerator);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStoplight, trackStatusInfo.monbrakelamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainParking, trackStatusInfo.monparking);
            CarDataStreamViewUtils.setImageResourceColor1(mBinding.newCarMainSafe, trackStatusInfo.monseatbelt);
            // The key views take the whole status object rather than a single field. Their reset
            // lines pass an empty string through a different overload.
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainKey, trackStatusInfo);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAbs, trackStatusInfo.monabs);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainSrs, trackStatusInfo.monsrs);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainEcm, trackStatusInfo.monecm);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWiper, trackStatusInfo.monwindscreenwiper);
            // dsManager must be assigned before a non-null status arrives, because the `!!` throws
            // a NullPointerException otherwise. The reset branch never reads dsManager, so a null
            // status is fine without it.
            val trackDataThresholdInfoMap: LinkedTreeMap<String, String> = dsManager!!.trackDataThresholdInfoMap
            // The fuel view needs four inputs: remaining oil, oil percent, and the two threshold
            // entries. A key missing from the map is read as null and passed through unchanged.
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRemaining, trackStatusInfo.monremainoil, trackStatusInfo.monoilpercent, trackDataThresholdInfoMap["0000040C"],
                    trackDataThresholdInfoMap["0000040D"]);
            // Every indicator has an M twin fed from the same status field. Any indicator added or
            // removed needs changes in both the plain block and the M block, and in the matching
            // reset lines.
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLeftlightM, trackStatusInfo.monturnleftlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRightlightM, trackStatusInfo.monturnrightlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWulightM, trackStatusInfo.monfoglamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainNearlightM, trackStatusInfo.mondippedheadlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainFarlightM, trackStatusInfo.monhighbeamlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLittlelightM, trackStatusInfo.monsidelamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainDangerlightM, trackStatusInfo.monhazardlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAirconditionM, trackStatusInfo.monaircondition);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStopcarM, trackStatusInfo.monaccelerator);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStoplightM, trackStatusInfo.monbrakelamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainParkingM, trackStatusInfo.monparking);
            CarDataStreamViewUtils.setImageResourceColor1M(mBinding.newCarMainSafeM, trackStatusInfo.monseatbelt);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainKeyM, trackStatusInfo);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAbsM, trackStatusInfo.monabs);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainSrsM, trackStatusInfo.monsrs);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainEcmM, trackStatusInfo.monecm);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWiperM, trackStatusInfo.monwindscreenwiper);
            // This reuses the same threshold lookups as the plain fuel view, so both views always
            // judge fuel against identical limits.
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRemainingM, trackStatusInfo.monremainoil, trackStatusInfo.monoilpercent, trackDataThresholdInfoMap["0000040C"], trackDataThresholdInfoMap["0000040D"]);
        } else {
            // A null gear value is handed to showCarPRDN so the P, R, N and D views are reset
            // together.
            CarDataStreamViewUtils.showCarPRDN(mBinding.newCarMainP, mBinding.newCarMainR, mBinding.newCarMainN, mBinding.newCarMainD, null)
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLeftlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRightlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWulight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainNearlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainFarlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLittlelight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainDangerlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAircondition, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStopcar, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStoplight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainParking, "")
            CarDataStreamViewUtils.setImageResourceColor1(mBinding.newCarMainSafe, "-1")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainKey, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAbs, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainSrs, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainEcm, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWiper, "")
            // The fuel views are reset through the one-argument overload. No thresholds are looked
            // up, so this path does not depend on dsManager.
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRemaining, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLeftlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRightlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWulightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainNearlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainFarlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLittlelightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainDangerlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAirconditionM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStopcarM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStoplightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainParkingM, "")
            CarDataStreamViewUtils.setImageResourceColor1M(mBinding.newCarMainSafeM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainKeyM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAbsM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainSrsM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainEcmM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWiperM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRemainingM, "")
        }
    }
}
