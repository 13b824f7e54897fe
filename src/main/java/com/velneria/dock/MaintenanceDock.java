/*
 * Opens the maintenance, insurance or inspection page for a car by adding mine_car_id and a type
 * of 1, 2 or 3 to UriConstants' maintenance URI. A setter chooses the type and car id and returns
 * this, so the call chains into dock. The no-argument setters take the current car's id. Type 1
 * waits for VehicleUtils.hasCarAndSerial's callback before checking, while types 2 and 3 check
 * straight away. Every path needs the login check and SerialNoTestLogic.isActionTip to return
 * false.
 */
package com.velneria.dock;

import android.content.Context;
import android.net.Uri;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.activity.setting.activity.SerialNoTestLogic;
import com.velneria.utils.VehicleUtils;

/**
 * @Description: 保养，保险，年检
 */

public class MaintenanceDock extends BaseDock {

    /**
     * Defaults to 1, so calling dock without a setter takes the maintenance path with mineCarId
     * still null.
     */
    private int type = 1;

    private String mineCarId;

    public MaintenanceDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            // Only type 1 goes through hasCarAndSerial; types 2 and 3 read the current car
            // directly.
            if (type == 1) {
                VehicleUtils.hasCarAndSerial(context, () -> {
                    Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
                    if (!SerialNoTestLogic.isActionTip(context, currentCarCord.getSerial_no())) {
                        Uri uri = UriConstants.INSTANCE.getAppMaintainance().buildUpon()
                                .appendQueryParameter("mine_car_id", mineCarId)
                                .appendQueryParameter("type", type + "")
                                .build();
                        IntentUtils.startIntent(context, uri);
                    }
                });
            } else {
                // Expects a current car here, because its serial number is read without a null
                // check.
                Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
                if (!SerialNoTestLogic.isActionTip(context, currentCarCord.getSerial_no())) {
                    Uri uri = UriConstants.INSTANCE.getAppMaintainance().buildUpon()
                            .appendQueryParameter("mine_car_id", mineCarId)
                            .appendQueryParameter("type", type + "")
                            .build();
                    IntentUtils.startIntent(context, uri);
                }
            }

        }
    }

    /**
     * 当前默认车
     */
    public MaintenanceDock maintenance() {
        // The car id is read when this setter is called. If the current car changes before dock,
        // the earlier id is still used.
        return maintenance(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public MaintenanceDock maintenance(String mine_car_id) {
        this.type = 1;
        // Both fields are overwritten, so the last setter called before dock decides the page.
        this.mineCarId = mine_car_id;
        return this;
    }

    /**
     * 当前默认车
     */
    public MaintenanceDock insurance() {
        return insurance(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public MaintenanceDock insurance(String mine_car_id) {
        this.type = 2;
        this.mineCarId = mine_car_id;
        return this;
    }


    /**
     * 当前默认车
     */

    public MaintenanceDock inspection() {
        return inspection(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public MaintenanceDock inspection(String mine_car_id) {
        this.type = 3;
        this.mineCarId = mine_car_id;
        return this;
    }
}
