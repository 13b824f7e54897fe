/*
 * Opens the maintenance, insurance or inspection page for a car. mine_car_id and a type of 1, 2 or
 * 3 go into the query string. Type 1 uses UriConstants' new-maintenance URI, adds the car series
 * name as brand, and waits for VehicleUtils.hasCarAndSerial's callback. Types 2 and 3 use the
 * older maintenance URI and check straight away. Each setter returns this so the call chains into
 * dock, and every path needs the login check and SerialNoTestLogic.isActionTip to return false.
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

public class NewMaintenanceDock extends BaseDock {

    /**
     * Defaults to 1, so calling dock without a setter takes the new-maintenance path with
     * mineCarId still null.
     */
    private int type = 1;

    private String mineCarId;

    public NewMaintenanceDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        if (!GoloIntentManager.startLoginActivity(context)) {
            // Only type 1 goes through hasCarAndSerial and the new URI.
            if (type == 1) {
                VehicleUtils.hasCarAndSerial(context, () -> {
                    Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
                    if (!SerialNoTestLogic.isActionTip(context, currentCarCord.getSerial_no())) {
                        // brand is taken from the current car, while mine_car_id comes from the
                        // setter, so the two can belong to different cars.
                        Uri uri = UriConstants.INSTANCE.getNewMaintenance().buildUpon()
                                .appendQueryParameter("mine_car_id", mineCarId)
                                .appendQueryParameter("type", type + "")
                                .appendQueryParameter("brand", currentCarCord.getCar_series_name())
                                .build();
                        IntentUtils.startIntent(context, uri);
                    }
                });
            } else {
                // Expects a current car here, because its serial number is read without a null
                // check.
                Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
                if (!SerialNoTestLogic.isActionTip(context, currentCarCord.getSerial_no())) {
                    // Insurance and inspection still build on getAppMaintainance and add no brand
                    // parameter.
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
    public NewMaintenanceDock maintenance() {
        // The car id is read when this setter is called, not when dock runs.
        return maintenance(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public NewMaintenanceDock maintenance(String mine_car_id) {
        this.type = 1;
        // Both fields are overwritten, so the last setter called before dock decides the page.
        this.mineCarId = mine_car_id;
        return this;
    }

    /**
     * 当前默认车
     */
    public NewMaintenanceDock insurance() {
        return insurance(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public NewMaintenanceDock insurance(String mine_car_id) {
        this.type = 2;
        this.mineCarId = mine_car_id;
        return this;
    }


    /**
     * 当前默认车
     */

    public NewMaintenanceDock inspection() {
        return inspection(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id());
    }

    public NewMaintenanceDock inspection(String mine_car_id) {
        this.type = 3;
        this.mineCarId = mine_car_id;
        return this;
    }
}
