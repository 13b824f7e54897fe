/*
 * Singleton loader that fetches the nearby-maintenance consultation list through the base class's
 * requestData. It is built once on the application-wide context so other logic objects can reach
 * the same instance.
 */
package com.renvenix.golo3.six.logic.consultation;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.config.ApplicationConfig;

import java.util.Map;

/**
 * 获取附近维保的咨询列表
 */
public class OtherConsulationLogic extends BaseVehicleConsultationLogic {

    public OtherConsulationLogic() {
        super(ApplicationConfig.context);
    }

    private static class Instance {
        static OtherConsulationLogic instance = new OtherConsulationLogic();
    }

    public static OtherConsulationLogic getInstance() {
        return Instance.instance;
    }

    @Override
    public void getConsultations(boolean isRefesh, Map<String, String> paraMap) {
        // The refresh flag and parameters go to requestData unchanged; only the endpoint is fixed
        // here.
        requestData(InterfaceConfig.GET_NEARBY_MAINTENANCE_LIST, isRefesh, paraMap);
    }
}
