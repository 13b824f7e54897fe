/*
 * Asks for the cloud-photo H5 page for the current car. It shows a loading dialog on the fragment,
 * then calls LoggerLogic.getLoggerH5 with the first Logger's imei and the car's serial number.
 * Nothing here reads or waits on the result of that call.
 */
package com.velneria.dock;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.dvr.logic.LoggerLogic;
import com.renvenix.golo3.general.control.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class CloudPhotoDock extends BaseDock {

    private BaseFragment fragment;
    private LoggerLogic loggerLogic;

    public CloudPhotoDock(BaseFragment fragment, LoggerLogic loggerLogic) {
        // requireContext throws if the fragment is not attached, so build this only while the
        // fragment is attached.
        super(fragment.requireContext());
        this.loggerLogic = loggerLogic;
        this.fragment = fragment;
    }

    @Override
    public void dock() {
        fragment.showProgressDialog("加载中...", null);
        Vehicle currentCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        Map<String, String> map = new HashMap<>();
        // Expects a current car whose getXiaojing list has at least one entry, and that entry is
        // cast to Vehicle.Logger.
        map.put("imei", ((Vehicle.Logger) currentCarCord.getXiaojing().get(0)).getImei());
        map.put("serial_no", currentCarCord.getSerial_no());
        loggerLogic.getLoggerH5(map);
    }

}
