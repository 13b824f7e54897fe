package com.velneria.activity.setting.activity

import android.view.View
import android.widget.Toast
import androidx.collection.ArrayMap
import com.renvenix.golo3.business.logic.interest.InterestEntity
import com.renvenix.golo3.business.logic.interest.InterestListEntity
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

internal class InterestPlusActivityConfirmClickListener(private val intervalTime:Long, private val singleClickView:View, private val activity:InterestPlusActivity):View.OnClickListener {
  open override fun onClick(v:View?) {
    if (!Utils.isTooWorryClick(intervalTime)) {
      // Both flags are saved before the selection is checked, so they stay set even when the toast
      // below rejects it.
      SPUtils.getInstance().save("isSelectInterest", true)
      SPUtils.getInstance().save("need_to_refresh", true)
      val brandList = ArrayList<InterestEntity>()
      val seriesList = ArrayList<InterestEntity>()
      val faultList = ArrayList<InterestEntity>()
      // This fault entry is always present, so only the brand and series lists decide whether
      // anything was chosen.
      faultList.add(InterestEntity("故障排名", 1, null, null))
      activity.selectList.forEach { series ->
        if (series.isParent) {
          brandList.add(InterestEntity(series.brand, 1, null, null))
        } else {
          seriesList.add(InterestEntity(null, 1, series.brand, series.series))
        }
      }
      // Nothing is sent unless at least one brand or series is selected.
      if (brandList.isEmpty() && seriesList.isEmpty()) {
        Toast.makeText(activity, "至少选择1个车型", Toast.LENGTH_LONG).show()
      } else {
        val model = InterestListEntity(brandList, seriesList, faultList)
        // The whole model goes as one JSON string under the "data" key.
        val data = Gson().toJson(model)
        val params = ArrayMap<String, String>()
        params.put("data", data)
        Logger.d("setInterestparamsxxx$params")
        activity.interestLogic.setInterest(params)
      }
    }
  }
}
