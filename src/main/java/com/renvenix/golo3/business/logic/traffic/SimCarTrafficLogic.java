/*
 * Queries SIM card traffic by serial and lists purchasable flow packages, reporting through
 * fireEvent with GET_DATA or GET_FLOW_PACKAGE. queryTraffic reads the integer "chanel" field of
 * the response and parses the same JSON into an entity class chosen by that value, passing it as
 * an extra event argument. getFlowPackage builds fixed paging parameters and marks an empty result
 * with a code.
 */
package com.renvenix.golo3.business.logic.traffic;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.traffic.entity.SIMFlowPackageInfo;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity3;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity31;
import com.renvenix.golo3.business.logic.traffic.entity.TrafficEntity34;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SIM卡流量查询业务逻辑
 */
public class SimCarTrafficLogic extends BaseLogic {

    public final static int GET_DATA = 1;
    public final static int GET_FLOW_PACKAGE = 2;

    public SimCarTrafficLogic(Context context) {
        super(context);

    }

    /**
     * Sends params unchanged, and exactly one GET_DATA event is fired per response.
     */
    public void queryTraffic(Map<String, String> params) {

        get("sim_card.get_flow_by_serial", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                JsonObject trafficInfo = null;
                if(response.isSuc()){
                    trafficInfo = response.getData();
                    if(trafficInfo!=null){
                        int type = response.getData().get("chanel").getAsInt();
                        // TYPE1, TYPE2, TYPE3 and TYPE33 all share the TrafficEntity3 layout.
                        if (type == TrafficEntity.SIM_TYPE.TYPE3.getType() || type == TrafficEntity.SIM_TYPE.TYPE1.getType() || type == TrafficEntity.SIM_TYPE.TYPE2.getType() || type == TrafficEntity.SIM_TYPE.TYPE33.getType()) {
                            fireEvent(GET_DATA , response,JsonTools.parseObject(trafficInfo.toString(),TrafficEntity3.class));
                        }else if(type == TrafficEntity.SIM_TYPE.TYPE31.getType()){
                            fireEvent(GET_DATA, response, JsonTools.parseObject(trafficInfo.toString(), TrafficEntity31.class));
                        }else if(type == TrafficEntity.SIM_TYPE.TYPE34.getType()){
                            fireEvent(GET_DATA, response, JsonTools.parseObject(trafficInfo.toString(), TrafficEntity34.class));
                        }else{
                            // For any other channel value, listeners receive the raw JsonObject
                            // instead of a parsed entity.
                            fireEvent(GET_DATA , response,trafficInfo);
                        }
                        // Returning here stops the fallback fireEvent below, so a success fires
                        // only once.
                        return;
                    }
                }
                // Reached on failure or null data, with null as the third argument.
                fireEvent(GET_DATA , response,trafficInfo);
            }
        });
    }

    /**
     * flow is sent only when positive, so 0 or a negative value omits that parameter. The request
     * always asks for the first 10 packages, starting at offset 0.
     */
    public void getFlowPackage(int serverOrderFlow, int cannel) {
        Map<String, String> params = new HashMap<>();
        if (serverOrderFlow > 0) {
            params.put("flow", String.valueOf(serverOrderFlow));
        }
        params.put("channel", String.valueOf(cannel));
        params.put("offset", String.valueOf(0));
        params.put("page_size", String.valueOf(10));
        get("goods_service.get_flow", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<SIMFlowPackageInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<SIMFlowPackageInfo>> response) {
                if(response.isSuc()){
                    List<SIMFlowPackageInfo> packageInfos = response.getData();
                    if(packageInfos==null || packageInfos.isEmpty()){
                        // A null or empty list turns success into -9996, the same code
                        // TechnicianLogic sets when no data has been loaded.
                        response.setCode(-9996);
                    }
                }
                // Fired on every response, including failures.
                fireEvent(GET_FLOW_PACKAGE, response);
            }
        });
    }
}
