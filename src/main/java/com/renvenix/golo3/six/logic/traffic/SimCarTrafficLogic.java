/*
 * Requests SIM card traffic data and purchasable flow packages from the server, then reports each
 * result to listeners through fireEvent under GET_DATA or GET_FLOW_PACKAGE. queryTraffic turns the
 * JSON payload into the TrafficEntity subclass that matches its chanel value. getFlowPackage sends
 * a fixed first-page query and passes the package list on, changing only the code when the list is
 * empty. Both methods return at once, and results arrive later through the callbacks given to get.
 */
package com.renvenix.golo3.six.logic.traffic;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.traffic.entity.SIMFlowPackageInfo;
import com.renvenix.golo3.six.logic.traffic.entity.TrafficEntity;
import com.renvenix.golo3.six.logic.traffic.entity.TrafficEntity3;
import com.renvenix.golo3.six.logic.traffic.entity.TrafficEntity31;
import com.renvenix.golo3.six.logic.traffic.entity.TrafficEntity34;
import com.renvenix.golo3.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡卡流量等接口请求逻辑
 */

public class SimCarTrafficLogic extends BaseLogic {

    /**
     * Event key for queryTraffic results. The third fired value is a TrafficEntity subclass, the
     * raw JsonObject for an unknown channel, or null on failure or missing data.
     */
    public static final int GET_DATA = 1;
    /**
     * Event key for getFlowPackage results, fired with the whole response.
     */
    public static final int GET_FLOW_PACKAGE = 2;

    public SimCarTrafficLogic(Context mContext) {
        super(mContext);
    }

    /**
     * 获取卡卡流量
     */
    public void queryTraffic(Map<String, String> data) {
        get(InterfaceConfig.SIM_CARD_GET_FLOW_BY_SERIAL, data,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> response) {
                        // Stays null when the request failed or carried no data, so listeners
                        // receive null in those cases.
                        TrafficEntity trafficEntity = null;
                        if (response.isSuc()) {
                            JsonObject serverData = response.getData();
                            if (serverData != null) {
                                // 按 chanel 类型解析为对应的流量实体
                                int chanelType = response.getData().get("chanel").getAsInt();
                                // Channels 1, 2, 3 and 33 share the TrafficEntity3 layout. For
                                // example, chanel 33 parses as TrafficEntity3, 31 as
                                // TrafficEntity31 and 34 as TrafficEntity34.
                                if (chanelType == TrafficEntity.SIM_TYPE.TYPE3.getType()
                                        || chanelType == TrafficEntity.SIM_TYPE.TYPE1.getType()
                                        || chanelType == TrafficEntity.SIM_TYPE.TYPE2.getType()
                                        || chanelType == TrafficEntity.SIM_TYPE.TYPE33.getType()) {
                                    trafficEntity = JsonTools
                                            .parseObject(serverData.toString(), TrafficEntity3.class);
                                } else if (chanelType == TrafficEntity.SIM_TYPE.TYPE31.getType()) {
                                    trafficEntity = JsonTools
                                            .parseObject(serverData.toString(), TrafficEntity31.class);
                                } else if (chanelType == TrafficEntity.SIM_TYPE.TYPE34.getType()) {
                                    trafficEntity = JsonTools
                                            .parseObject(serverData.toString(), TrafficEntity34.class);
                                }else {
                                    // Any other channel sends the unparsed JsonObject and returns
                                    // early, so the null entity below is not fired as well.
                                    fireEvent(GET_DATA, response, serverData);
                                    return;
                                }
                            }
                        }
                        fireEvent(GET_DATA, response, trafficEntity);
                    }
                });
    }

    /**
     * 卡卡流量商品规则读取
     */
    public void getFlowPackage(int flow, int channelType) {

        Map<String, String> data = new HashMap<>();
        // Flow is sent only when positive. With flow 0 the query holds just channel, offset and
        // page_size.
        if (flow > 0) {
            data.put("flow", String.valueOf(flow));
        }
        data.put("channel", String.valueOf(channelType));
        // Offset 0 and page size 10 limit the request to the first ten packages, and no later
        // pages are fetched here.
        data.put("offset", String.valueOf(0));
        data.put("page_size", String.valueOf(10));

        get(InterfaceConfig.GOODS_SERVICE_GET_FLOW, data,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<SIMFlowPackageInfo>>>() {
                    @Override
                    public void onResponse(ServerBean<List<SIMFlowPackageInfo>> response) {//商品规则读取
                        if (response.isSuc()) {
                            List<SIMFlowPackageInfo> data = response.getData();
                            if (data == null || data.isEmpty()) {
                                // A missing or empty list on a successful call is reported with
                                // code -9996 instead of the server's code, so listeners can tell
                                // it apart from a filled result.
                                response.setCode(-9996);
                            }
                        }
                        // Fired in every case, including failures, with the response itself as
                        // payload.
                        fireEvent(GET_FLOW_PACKAGE, response);
                    }
                });
    }
}
