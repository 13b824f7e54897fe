/*
 * Loads consultation search results for the given conditions. Each delete and comment event is
 * also applied to the shared nearby-maintenance singleton, so that list stays in step with changes
 * made from the search results.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * @Description: 根据查询条件获取搜索结果
 */

public class Search4VehicleConsulatLogic extends BaseVehicleConsultationLogic {

    public Search4VehicleConsulatLogic(Context context) {
        super(context);
    }

    @Override
    protected void deleteHandler(String tag) {
        super.deleteHandler(tag);
        // The base class handles this instance first, then the same tag is applied to the shared
        // instance.
        OtherConsulationLogic.getInstance().deleteHandler(tag);
    }

    @Override
    protected void commentHanlder(JsonObject result, Map<String, String> params) {
        super.commentHanlder(result, params);
        OtherConsulationLogic.getInstance().commentHanlder(result, params);
    }

    @Override
    public void getConsultations(boolean isRefesh, Map<String, String> paraMap) {
        requestData(InterfaceConfig.CONSULATATION_SEARCH_RESULT, isRefesh, paraMap);
    }
}
