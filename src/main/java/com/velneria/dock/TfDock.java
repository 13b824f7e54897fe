package com.velneria.dock;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.dvr.video.VideoFinalParam;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.orhanobut.logger.Logger;
import com.velneria.utils.SocketUtil;

public class TfDock extends BaseDock {

    public TfDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        // The result of the dash-cam address setting and port picks the route. If it is reachable,
        // open the wifi live link. If not, open the 4G link with the logger's imei and the serial number.
        // No login check is made first.
        SocketUtil.checkSocketReachability(
                VideoFinalParam.DVR_IP,
                7654,
                new SocketUtil.SocketCheckCallback() {
                    @Override
                    public void onResult(boolean isReachable) {
                        Logger.d("socket res:" + isReachable);
                        if (isReachable) {
                            IntentUtils.startIntent(context, Uri.parse("golo://launch_wifi_live"));
                        } else {
                            Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                            if (vehicle == null || vehicle.getXiaojing() == null || vehicle.getXiaojing().isEmpty()) {
                                Logger.d("no current car or bound logger");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // Needs a current car whose first getXiaojing entry is a
                            // Vehicle.Logger. Without a car or a logger nothing is opened.
                            Vehicle.Logger logger = (Vehicle.Logger) vehicle.getXiaojing().get(0);
                            bundle.putString("imei", logger.getImei());
                            bundle.putString("serial_no", vehicle.getSerial_no());
                            IntentUtils.startIntent(context, Uri.parse("golo://launch_tf_4g"), bundle);
                        }
                    }
                });
    }
}
