/*
 * Click listener that expands or collapses the rv0 list by flipping the activity's isExpanded
 * flag. It sets the list's height and the arrow icon to match, and ignores clicks that
 * Utils.isTooWorryClick rejects for intervalTime.
 */
package com.velneria.activity.setting.activity

import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.general.tools.Utils

internal class InterestPlusActivityToggleExpandClickListener(private val intervalTime:Long, private val singleClickView:View, private val activity:InterestPlusActivity):View.OnClickListener {
  open override fun onClick(v:View?) {
    if (!Utils.isTooWorryClick(intervalTime)) {
      val layoutParams = activity.binding.rv0.layoutParams
      activity.isExpanded = !activity.isExpanded
      val targetHeight:Int
      if (activity.isExpanded) {
        // Expanded height is a fixed 1200 pixels, not a dimension resource.
        targetHeight = 1200
        activity.binding.ivUpAndDown.setImageResource(R.drawable.interest_up_arrow)
      } else {
        // Resetting to the first row keeps the top entries visible once the list shrinks.
        activity.binding.rv0.scrollToPosition(0)
        targetHeight = activity.resources.getDimension(R.dimen.dp_84).toInt()
        activity.binding.ivUpAndDown.setImageResource(R.drawable.interest_down_arrow)
      }
      layoutParams.height = targetHeight
      // Reassigning layoutParams makes the view lay out again with the new height.
      activity.binding.rv0.layoutParams = layoutParams
    }
  }
}
