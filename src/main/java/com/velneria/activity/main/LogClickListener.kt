/*
 * Click listener that only writes a debug line through Logger, after dropping clicks that
 * Utils.isTooWorryClick flags for intervalTime.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.general.tools.Utils
import com.orhanobut.logger.Logger

class LogClickListener(
    private val intervalTime: Long,
    private val thisOnSingleClick: View,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        Logger.d("vvonSingleClick")
    }

}
