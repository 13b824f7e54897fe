/*
 * After the login and car-and-serial checks, opens TMPSGuideActivity with the current car's serial
 * as the "serial_no" extra.
 */
package com.velneria.dock;

import android.content.Context;
import android.content.Intent;

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tt7n.TMPSGuideActivity;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.utils.VehicleUtils;

/**
 * TMPS
 */
public class TMPSDock extends BaseDock {

    public TMPSDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        //   判断是否登录
        if (!GoloIntentManager.startLoginActivity(context)) {
            //     判断当前用户是否有车
            VehicleUtils.hasCarAndSerial(context, () -> {
                // The serial is fetched from VehicleLogic inside the callback, so it belongs to
                // the car that is current at launch time; no SerialNoTestLogic check is made.
                context.startActivity(new Intent(context, TMPSGuideActivity.class)
                        .putExtra("serial_no", VehicleLogic.getInstance().getCurrentCarCord().getSerial_no()));
            });

        }
    }
}
