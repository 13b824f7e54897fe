/*
 * Loads the followed posts with the "maintenance.my" request and keeps this list in step with
 * follow actions. A follow result adds the post and an unfollow result removes it, after which the
 * current data is sent to listeners. Delete and comment results are passed on to the shared
 * OtherConsulationLogic instance.
 */
package com.renvenix.golo3.business.logic.consultation;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 我关注的
 */
public class MyAttentationConsulationLogic extends BaseVehicleConsultationLogic {

    public MyAttentationConsulationLogic(Context context) {
        super(context);
    }

    @Override
    public void getConsultations(boolean isAppend, Map<String, String> extra) {
        requestData("maintenance.my", isAppend, extra);
    }

    @Override
    protected void attentionHanlder(VehicleConsultation vc, String isAttention) {
        super.attentionHanlder(vc, isAttention);
        // "1" adds the post to this list; any other value, including null, removes it.
        if ("1".equals(isAttention)) {
            putData(vc);
        } else {
            removeData(vc);
        }
        // Listeners get GET_DATA with "0" and the updated data, so the view refreshes without a
        // new request.
        fireEvent(GET_DATA, String.valueOf(0), getData());
    }

    @Override
    protected void deleteHandler(String post_id) {
        super.deleteHandler(post_id);
        OtherConsulationLogic.getInstance().deleteHandler(post_id);
    }

    @Override
    protected void commentHanlder(JsonObject result, Map<String, String> extra) {
        super.commentHanlder(result, extra);
        OtherConsulationLogic.getInstance().commentHanlder(result, extra);
    }

}
