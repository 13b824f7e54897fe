package com.velneria.dock;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.tools.IntentUtils;

/**
 * @Description: 直播
 */

public class LiveDock extends BaseDock {

    public LiveDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        // No login check runs first; without a current car or a getXiaojing entry nothing is
        // opened, otherwise the first entry's imei is sent.
        Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        if (currentCarCord == null || currentCarCord.getXiaojing() == null || currentCarCord.getXiaojing().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("imei", ((Vehicle.Logger) currentCarCord.getXiaojing().get(0)).getImei());
        bundle.putString("serial_no", currentCarCord.getSerial_no());
        IntentUtils.startIntent(context, Uri.parse("golo://launch_live_video"), bundle);
    }
}
