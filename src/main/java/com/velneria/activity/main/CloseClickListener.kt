/*
 * Click listener that finishes the given FilterActivity; a click is ignored when
 * Utils.isTooWorryClick flags it against intervalTime.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.general.tools.Utils

class CloseClickListener(
    private val intervalTime: Long,
    private val thisOnSingleClick: View,
    private val activity: FilterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        activity.finish()
    }
}
