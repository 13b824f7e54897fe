/*
 * Shows a SelectCar1Diag dialog on tap when the fragment's vehicle logic has a current car, with
 * no login check.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.general.tools.Utils
import com.velneria.view.SelectCar1Diag

internal class SelectCarClickListener(
    private val intervalTime: Long,
    private val singleClickView: View,
    private val fragment: UseCarFragment
) : View.OnClickListener {
    /**
     * The repeat-tap interval comes from the constructor, not a fixed value. With a null
     * currentCarCord the tap does nothing.
     */
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        val vehicleLogic = fragment.mVehicleLogic
        val vehicle = vehicleLogic.currentCarCord
        if (vehicle != null) {
            SelectCar1Diag(fragment.requireContext()).show()
        }
    }
}
