/*
 * Lists answered consultations from GET_MY_MAINTENANCE_LIST and mirrors each local delete or
 * comment into the instance returned by OtherConsulationLogic.getInstance(), after updating its
 * own cache.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.google.gson.JsonObject;

import java.util.Map;

public class MyAnswerConsulationLogic extends BaseVehicleConsultationLogic {

	public MyAnswerConsulationLogic(Context context) {
		super(context);
	}

	@Override
	public void getConsultations(boolean isRefresh, Map<String, String> params) {
		requestData(InterfaceConfig.GET_MY_MAINTENANCE_LIST, isRefresh, params);
	}

	/**
	 * Both caches republish GET_DATA, this one first.
	 */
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
