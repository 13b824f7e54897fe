/*
 * Opens VehicleControl1Activity only after three checks pass: the login check, a
 * VehicleUtils.hasCarAndSerial check that runs the callback, and SerialNoTestLogic.isActionTip,
 * which must return false for the current car's serial.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.car.VehicleControl1Activity;
import com.velneria.activity.setting.activity.SerialNoTestLogic;
import com.velneria.utils.VehicleUtils;

/**
 * 远程控车
 */
public class RemoteControlDock extends BaseDock {

    public RemoteControlDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        //   判断是否登录
        if (!GoloIntentManager.startLoginActivity(context)) {
            //     判断当前用户是否有车
            VehicleUtils.hasCarAndSerial(context, () -> {
                // The current car is read when the callback runs, not when dock() is called.
                Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                if (!SerialNoTestLogic.isActionTip(context, vehicle.getSerial_no())) {
                    context.startActivity(new Intent(context, VehicleControl1Activity.class));
                }
            });

        }
    }
}
