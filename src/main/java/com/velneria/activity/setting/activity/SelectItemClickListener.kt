/*
 * Deselects one entry on click: it clears the entry's check flag, and for a parent also the flags
 * of its child series with the same brand, then removes it from the selection list and refreshes
 * both lists.
 */
package com.velneria.activity.setting.activity

import android.view.View
import com.renvenix.golo3.business.interfaces.car.archives.model.NewMCarSeries
import com.renvenix.golo3.general.tools.Utils

class SelectItemClickListener(
    private val intervalTime: Long,
    private val clickedView: View,
    private val entity: NewMCarSeries,
    private val activity: InterestPlusActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks that come too soon after the previous one are ignored.
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        entity.isCheck = false
        if (entity.isParent) {
            // Unselecting a brand also unselects all of its series
            activity.seriesList.filter {
                it.brand == entity.brand
                    && !it.isParent
            }.forEach {
                it.isCheck = false
            }
        }
        activity.selectList.remove(entity)
        activity.refreshRv0()
        activity.fastAdapter2.notifyAdapterDataSetChanged()
    }

}
