/*
 * Opening this dock runs the base dock step, then starts CarKeyActivity from the stored context.
 */
package com.velneria.dock

import android.content.Context
import android.content.Intent
import com.velneria.activity.carkey.CarKeyActivity

/**
 * 遥控器点选页
 */
class CarKeyDock(context: Context?): BaseDock(context) {

    override fun dock() {
        super.dock()
        context.startActivity(Intent(context, CarKeyActivity::class.java))
    }
}
