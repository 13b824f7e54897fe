/*
 * Opens the report tabs for the current car after three checks: the login check, a car-and-serial
 * check that carries the pre_bind_device_look_report message, and SerialNoTestLogic.isActionTip,
 * which must return false for the car's serial.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.report.ReportTabActivity;
import com.velneria.activity.setting.activity.SerialNoTestLogic;
import com.velneria.utils.VehicleUtils;

public class ReportDock extends BaseDock {

    public ReportDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        //   判断是否登录
        if (!GoloIntentManager.startLoginActivity(context)) {
            //     判断当前用户是否有车
            VehicleUtils.hasCarAndSerial(context, context.getString(R.string.pre_bind_device_look_report), () -> {
                Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                if (!SerialNoTestLogic.isActionTip(context, vehicle.getSerial_no())) {
                    ReportTabActivity.start(context);
                }
            });

        }
    }
}
