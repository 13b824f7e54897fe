/*
 * Lists released consultations from GET_MY_MAINTENANCE_LIST and mirrors each local delete or
 * comment into OtherConsulationLogic.getInstance() after updating its own cache.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.google.gson.JsonObject;

import java.util.Map;

public class MyReleaseConsulationLogic extends BaseVehicleConsultationLogic {

	public MyReleaseConsulationLogic(Context context) {
		super(context);
	}

	/**
	 * Same endpoint as the other My logics; only the params passed in differ between them.
	 */
	@Override
	public void getConsultations(boolean isRefresh, Map<String, String> params) {
		requestData(InterfaceConfig.GET_MY_MAINTENANCE_LIST, isRefresh, params);
	}

	@Override
	protected void deleteHandler(String post_id) {
		super.deleteHandler(post_id);
		OtherConsulationLogic.getInstance().deleteHandler(post_id);
	}
	
	@Override
	protected void commentHanlder(JsonObject jsonObject, Map<String, String> params) {
		super.commentHanlder(jsonObject, params);
		OtherConsulationLogic.getInstance().commentHanlder(jsonObject, params);
	}
}
