/*
 * Starts the annual-inspection flow for the current car by handing its serial number and an empty
 * string to DiagnosticResourcesManager1.
 */
package com.velneria.dock;

import android.content.Context;

import com.renvenix.golo.diagnostic.logic.DiagnosticResourcesManager1;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;

/**
 * @Description: 年检
 */

public class AnnualInspectionDock extends BaseDock {

    public AnnualInspectionDock(Context context) {
        super(context);
    }

    @Override
    public void dock() {
        super.dock();
        Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        // Expects getCurrentCarCord to return a vehicle, since its serial number is read directly.
        DiagnosticResourcesManager1.INSTANCE.annualInspection(context, currentCarCord.getSerial_no(), "");
    }
}
