/*
 * Opens the battery test screen for a vehicle, with its serial number in the "sn" extra. The
 * screen opens only after the login check and the VehicleUtils.hasCarAndSerial callback. The
 * no-argument dock uses the current car.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.battery.activity.BatteryMainActivity;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.utils.VehicleUtils;

/**
 * @Description: 蓄电池检测
 */

public class BatteryTestDock extends BaseDock {

    public BatteryTestDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        dock(currentCarCord);

    }

    /**
     * A null vehicle starts nothing, but the login check and hasCarAndSerial still run first.
     */
    public void dock(Vehicle vehicle) {
        if (!GoloIntentManager.startLoginActivity(context)) {
            // The screen is started inside the callback, so it opens only if hasCarAndSerial
            // invokes it.
            VehicleUtils.hasCarAndSerial(context, () -> {
                if (vehicle != null) {
                    Intent intent = new Intent(context, BatteryMainActivity.class);
                    intent.putExtra("sn", vehicle.getSerial_no());
                    context.startActivity(intent);
                }
            });
        }
    }
}
