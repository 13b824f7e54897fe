/*
 * Runs the callback only when the vehicle record found for the serial number has a non-empty
 * xiaojing list; otherwise it shows a dialog whose positive button only dismisses it.
 */
package com.renvenix.golo3.dvr.tools

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.dvr.R

object LoggerUtils {


    fun hasLogger4CurrentSerial(context:Context?, serialNO: String?, showText: String?, callBack: Runnable){
        val xiaojing: List<Vehicle.Logger>? = VehicleLogic.getInstance().getCarCord4SerialNo(serialNO).xiaojing
        if(xiaojing != null && xiaojing.isNotEmpty()) {
            callBack.run()
        }else{
            // context and showText must be non-null on this branch.
            MaterialDialog.Builder(context!!).title(R.string.d_bind_logger)
                .content(showText!!)
                .negativeText(R.string.d_cancel)
                .positiveText("绑定")
                .onPositive { dialog, _ -> dialog.dismiss() }.show()
        }
    }

}
