/*
 * After a login check and VehicleUtils.hasCar, opens VehicleInfo1Activity for the current car,
 * passing the Vehicle object itself rather than its serial.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.car.VehicleInfo1Activity;
import com.velneria.utils.VehicleUtils;

/**
 * 车辆信息
 */
public class VehicleDetailDock extends BaseDock {

    public VehicleDetailDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        //   判断是否登录
        if (!GoloIntentManager.startLoginActivity(context)) {
            //     判断当前用户是否有车
            VehicleUtils.hasCar(context, () -> {
                Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                VehicleInfo1Activity.start(context, vehicle);

            });
        }
    }
}
