/*
 * Opens the fuel-log screen only after three gates: the login check returns false, hasCarAndSerial
 * invokes its callback, and SerialNoTestLogic.isActionTip returns false for the current car's
 * serial number.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.oil.OilNoteActivity;
import com.velneria.activity.setting.activity.SerialNoTestLogic;
import com.velneria.utils.VehicleUtils;

/**
 * @Description: 记油耗
 */

public class NoteOilDock extends BaseDock {


    public NoteOilDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            VehicleUtils.hasCarAndSerial(context, () -> {
                // The car is read when the callback runs, and only its serial number is used, for
                // the isActionTip check.
                Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
                if (!SerialNoTestLogic.isActionTip(context, currentCarCord.getSerial_no())) {
                    // The intent carries no extras, so no car or serial number is passed to the
                    // screen from here.
                    context.startActivity(new Intent(context, OilNoteActivity.class));
                }
            });
        }
    }
}
