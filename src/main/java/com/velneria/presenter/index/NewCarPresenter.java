/*
 * Presenter that, on construction, registers with the shared VehicleLogic instance for SWITCH_CAR
 * and QUERY_VEHICLES messages and unregisters in onDestroy; the GPS methods and the message
 * callback have empty bodies, so received messages have no effect.
 */
package com.velneria.presenter.index;

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.tools.PropertyListener;

public class NewCarPresenter implements NewCarContract.Presenter, PropertyListener {
    private NewCarContract.View view;
    private VehicleLogic mVehicleLogic;

    public NewCarPresenter(NewCarContract.View view) {
        this.view = view;
        mVehicleLogic = VehicleLogic.getInstance();
        mVehicleLogic.addListener1(this, VehicleLogic.SWITCH_CAR, VehicleLogic.QUERY_VEHICLES);
    }

    @Override
    public void realGps() {

    }

    @Override
    public void stopBtchGps() {

    }

    @Override
    public void batchGps() {

    }

    @Override
    public void onDestroy() {
        // This undoes the constructor's registration, so pair each construction with one onDestroy
        // call.
        mVehicleLogic.removeListener(this);
    }

    @Override
    public void onMessageReceive(Object object, int messageid, Object... values) {

    }
}
