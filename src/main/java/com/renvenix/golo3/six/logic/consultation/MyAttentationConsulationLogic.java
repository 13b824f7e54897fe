/*
 * Lists followed consultations from GET_MY_MAINTENANCE_LIST and keeps that list in step with
 * follow changes; deletes and comments are also mirrored into OtherConsulationLogic.getInstance()
 * after this cache is updated.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.google.gson.JsonObject;

import java.util.Map;

public class MyAttentationConsulationLogic extends BaseVehicleConsultationLogic {

	public MyAttentationConsulationLogic(Context context) {
		super(context);
	}

	@Override
	public void getConsultations(boolean isRefresh, Map<String, String> params) {
		requestData(InterfaceConfig.GET_MY_MAINTENANCE_LIST, isRefresh, params);
	}
	
	/**
	 * Following adds or replaces the post here and unfollowing removes it; the post list is then
	 * fired as GET_DATA with code "0". A null post changes nothing, but the event still fires.
	 */
	@Override
	protected void attentionHanlder(VehicleConsultation consultation, String type) {
		super.attentionHanlder(consultation, type);
		if("1".equals(type)) {
			putData(consultation);
		} else {
			removeData(consultation);
		}
		fireEvent(GET_DATA, String.valueOf(0), getData());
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
