/*
 * Loads the location-based post list with "maintenance.location_list". getInstance returns one
 * shared instance, built on first use by the holder class using ApplicationConfig.context. The
 * other list classes forward delete and comment results to that instance.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.util.Map;

/**
 * 它们的咨询
 */
public class OtherConsulationLogic extends BaseVehicleConsultationLogic {

    public static OtherConsulationLogic getInstance() {
        return Instance.instance;
    }

    /**
     * Public, so other instances can be built; those do not share state with the getInstance one.
     */
    public OtherConsulationLogic() {
        super(ApplicationConfig.context);
    }

    private static class Instance {
        private static OtherConsulationLogic instance = new OtherConsulationLogic();
    }

    @Override
    public void getConsultations(boolean isAppend, Map<String, String> extra) {
        requestData("maintenance.location_list", isAppend, extra);
    }

}
