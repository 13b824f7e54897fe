/*
 * Fetches a rental vehicle list from the user_car_service.get_szyrwl_vehicles endpoint using
 * parameters the caller supplies, and reports the reply through fireEvent.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonObject;

import java.util.Map;

public class MobilityScooterLogic extends BaseLogic {

    /**
     * Event id for the getData reply; the request params are not sent with it.
     */
    public static final int GET_DATA = 1;

    public MobilityScooterLogic(Context context) {
        super(context);
    }

    /**
     * 获取车辆列表
     */
    public void getData(Map<String, String> params) {
        get("user_car_service.get_szyrwl_vehicles", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> t) {
                        MobilityScooterLogic.this.fireEvent(GET_DATA, t);
                    }
                });

    }


}
