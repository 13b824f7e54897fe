/*
 * Guards vehicle-dependent actions using the state held by the VehicleLogic singleton. hasCar runs
 * the callback when the user has a car; otherwise it shows a dialog whose positive button opens
 * the add-car screen. hasCarAndSerial first passes through hasCar, then requires the current
 * vehicle to have a serial_no before it runs the callback. checkTransCarCord works out which
 * Vehicle an Activity is about from its launch Intent, and finishes that Activity when no vehicle
 * can be found.
 */
package com.velneria.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

object VehicleUtils {
    /**
     * The callback runs synchronously, and only when a car exists; in the dialog branch it is
     * never run. context!! and showText!! are evaluated only in that branch.
     */
    fun hasCar(context: Context?, showText: String?, callBack: Runnable?) {
        if (!VehicleLogic.getInstance().isHasCar) {
            var builder = MaterialDialog.Builder(context!!).title(R.string.diag_alert_title_info)
            builder.content(showText!!)
                .negativeText(R.string.Cancel)
                .positiveText("添加车辆")
                .onPositive { dialogInterface, which ->
                    IntentUtils.startIntent(context, UriConstants.appAddCarX)
                    dialogInterface.dismiss()
                }.show()
        } else {
            callBack?.run()
        }
    }

    @JvmStatic
    fun hasCar(context: Context?, callBack: Runnable?) {
        // Supplies a fixed prompt text and delegates to the three-argument overload.
        hasCar(context, "添加车辆，才可以进行此项操作", callBack)
    }

    @JvmStatic
    fun checkTransCarCord(activity: Activity): Vehicle? {
        var carCord: Vehicle?
        val intent: Intent? = activity.getIntent()
        if (intent != null) {
            if (intent.hasExtra("car_cord")) {
                // This cast throws if the extra is null or is not a Vehicle.
                carCord = intent.getSerializableExtra("car_cord") as Vehicle
            } else {
                var mine_car_id: String?
                var serial_no: String?
                val data: Uri? = intent.getData()
                // When a data Uri is present, its query is the only source; the same-named string
                // extras are ignored even if the query lacks them.
                if (data != null) {
                    mine_car_id = data.getQueryParameter("mine_car_id")
                    serial_no = data.getQueryParameter("serial_no")
                } else {
                    mine_car_id = intent.getStringExtra("mine_car_id")
                    serial_no = intent.getStringExtra("serial_no")
                }
                carCord =
                    if (!mine_car_id.isNullOrBlank()) VehicleLogic.getInstance()
                        .getCarCord4MineCarId(mine_car_id)
                    else if (!serial_no.isNullOrBlank()) VehicleLogic.getInstance()
                        .getCarCord4SerialNo(serial_no)
                    else VehicleLogic.getInstance().currentCarCord
            }
            // Fall back to the current car when the lookup found nothing
            if (carCord == null) {
                carCord = VehicleLogic.getInstance().currentCarCord
            }
        } else {
            carCord = VehicleLogic.getInstance().currentCarCord
        }
        // Reached with null only when every lookup and both fallbacks to currentCarCord came back
        // empty.
        if (carCord == null) {
            Utils.showToast(activity, R.string.getcarfailed)
            activity.finish()
        }
        return carCord
    }

    @JvmStatic
    fun hasCarAndSerial(context: Context, showText: String?, callBack: Runnable?) {
        // The trailing lambda becomes the Runnable, so currentCarCord is read only after hasCar
        // has confirmed that a car exists.
        hasCar(context) {
            hasCarAndSerial(context, showText, VehicleLogic.getInstance().currentCarCord, callBack)
        }
    }

    @JvmStatic
    fun hasCarAndSerial(
        context: Context,
        showText: String?,
        carCord: Vehicle?,
        callBack: Runnable?
    ) {
        // With a null carCord nothing happens: no dialog is shown and the callback is not run.
        carCord?.run {
            // A blank serial_no means no device is bound, so the dialog offers the add-device
            // screen instead of running the callback.
            if (this.serial_no.isNullOrBlank()) {
                var builder = MaterialDialog.Builder(context).title(R.string.diag_alert_title_info)
                builder.content(showText!!)
                    .negativeText(R.string.Cancel)
                    .positiveText(R.string.pre_bind_device)
                    .onPositive { dialogInterface, which ->
                        IntentUtils.startIntent(context, UriConstants.appAddDevice)
                    }.show()
            } else {
                callBack?.run()
            }
        }
    }

    @JvmStatic
    fun hasCarAndSerial(context: Context, callBack: Runnable?) {
        // Takes the prompt from the pre_bind_device_tip string resource.
        hasCarAndSerial(context, context.getString(R.string.pre_bind_device_tip), callBack)
    }
}
