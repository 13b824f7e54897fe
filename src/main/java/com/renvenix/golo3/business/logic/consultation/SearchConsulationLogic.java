/*
 * Loads posts with the same "maintenance.location_list" request as OtherConsulationLogic, but
 * through its own single instance. The private constructor and the holder class mean that
 * getInstance is the only way to get it, so its data stays apart from the other list.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.util.Map;

/**
 * 它们的咨询
 */
public class SearchConsulationLogic extends BaseVehicleConsultationLogic {

    public static SearchConsulationLogic getInstance() {
        return Instance.otherConsulationLogic;
    }

    private SearchConsulationLogic() {
        super(ApplicationConfig.context);
    }

    private static class Instance {
        private static SearchConsulationLogic otherConsulationLogic = new SearchConsulationLogic();
    }

    @Override
    public void getConsultations(boolean isAppend, Map<String, String> extra) {
        requestData("maintenance.location_list", isAppend, extra);
    }

}
