/*
 * Consultation logic that loads its list from the search-result interface. Deletions and comments
 * get the base handling first and are then passed on to the shared OtherConsulationLogic instance.
 */
package com.renvenix.golo3.business.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.general.config.InterfaceConfig;
import com.google.gson.JsonObject;

import java.util.Map;

public class Search4VehicleConsulatLogic extends BaseVehicleConsultationLogic {

	@Override
	public void getConsultations(boolean isLoadMore, Map<String, String> map) {
		// The load-more flag and query map go unchanged to the base requestData, with only the
		// endpoint chosen here.
		requestData(InterfaceConfig.CONSULATATION_SEARCH_RESULT, isLoadMore, map);
	}

	public Search4VehicleConsulatLogic(Context context) {
		super(context);

	}

	@Override
	protected void deleteHandler(String id) {
		super.deleteHandler(id);
		// Runs after the base deletion, so the base handling finishes before the shared instance
		// is told.
		OtherConsulationLogic.getInstance().deleteHandler(id);
	}

	@Override
	protected void commentHanlder(JsonObject result, Map<String, String> map) {
		super.commentHanlder(result, map);
		OtherConsulationLogic.getInstance().commentHanlder(result, map);
	}

}
