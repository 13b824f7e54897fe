/*
 * Opens the device info screen for the current car after three gates: the login check returns
 * false, VehicleUtils.hasCarAndSerial invokes its callback, and SerialNoTestLogic.isActionTip
 * returns false.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.mine.extraDevice.DeviceInfo1Activity;
import com.velneria.activity.setting.activity.SerialNoTestLogic;
import com.velneria.utils.VehicleUtils;

/**
 * @Description: 设备详情
 */

public class DeviceDetailDock extends BaseDock {

    public DeviceDetailDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            VehicleUtils.hasCarAndSerial(context, () -> {
                // The car is read when the callback runs, not when dock is called.
                Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                // If isActionTip returns true, the method stops here without opening the screen.
                if (!SerialNoTestLogic.isActionTip(context, vehicle.getSerial_no())) {
                    DeviceInfo1Activity.start(context, vehicle);
                }
            });
        }
    }
}
