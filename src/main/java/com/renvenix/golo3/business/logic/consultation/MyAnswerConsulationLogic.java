/*
 * Loads the posts for this list with the "maintenance.my" request. After the base class handles a
 * delete or comment result, it passes the same result to the shared OtherConsulationLogic instance
 * so that list also shows the change.
 */
package com.renvenix.golo3.business.logic.consultation;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 我参与回答的
 */
public class MyAnswerConsulationLogic extends BaseVehicleConsultationLogic {

    public MyAnswerConsulationLogic(Context context) {
        super(context);
    }

    @Override
    public void getConsultations(boolean isAppend, Map<String, String> extra) {
        requestData("maintenance.my", isAppend, extra);
    }

    @Override
    protected void deleteHandler(String post_id) {
        // The base handling runs first; the other list is updated only after this list has
        // changed.
        super.deleteHandler(post_id);
        OtherConsulationLogic.getInstance().deleteHandler(post_id);
    }

    @Override
    protected void commentHanlder(JsonObject result, Map<String, String> extra) {
        super.commentHanlder(result, extra);
        OtherConsulationLogic.getInstance().commentHanlder(result, extra);
    }

}
