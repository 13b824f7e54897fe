package com.velneria.activity.setting.activity

import android.view.View
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.Utils

internal class InterestPlusActivitySkipClickListener(private val intervalTime:Long, private val singleClickView:View, private val activity:InterestPlusActivity):View.OnClickListener {
  open override fun onClick(v:View?) {
    if (!Utils.isTooWorryClick(intervalTime)) {
      // The flag is saved even though nothing was chosen, then the home page opens.
      SPUtils.getInstance().save("isSelectInterest", true)
      activity.gotoHomePage()
    }
  }
}
