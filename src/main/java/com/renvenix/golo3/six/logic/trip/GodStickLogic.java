/*
 * Fetches the ranking list and picks the logged-in user's entry out of the same response. That
 * entry goes to TripCacheManager's listeners as GET_MY_RANK, and the full response goes to this
 * object's listeners as GET_RANK_INFO.
 */
package com.renvenix.golo3.six.logic.trip;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.List;
import java.util.Map;

/**
 * 车生活:车神榜接口相关逻辑
 */

public class GodStickLogic extends BaseLogic {

    public static final int GET_RANK_INFO = 1;
    public static final int GET_MY_RANK = 3;

    public GodStickLogic(Context mContext) {
        super(mContext);
    }

    /**
     * 获取车神榜排名
     */
    public void getGodStickList(Map<String, String> params) {

        get(InterfaceConfig.GOD_STICK_RANK, params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RankInfo>>>() {
                    @Override
                    public void onResponse(ServerBean<List<RankInfo>> response) {
                        if (response.isSuc()) {
                            List<RankInfo> data = response.getData();
                            if (data != null && !data.isEmpty()) {
                                RankInfo masterInfo = null;
                                for (RankInfo rankInfo : data) {
                                    if (rankInfo.getIs_master().equals("1")) {
                                        // params must hold a numeric data_type. Only this entry
                                        // receives it, so the other entries keep dataType 0.
                                        rankInfo.setDataType(Integer.parseInt(params.get("data_type")));
                                        masterInfo = rankInfo;
                                        break;
                                    }
                                }
                                // Fired even when no entry has is_master "1", in which case
                                // masterInfo is null.
                                TripCacheManager.getInstance().fireEvent(GET_MY_RANK,masterInfo);
                            } else {
                                // An empty list is marked with code -9996, and no GET_MY_RANK
                                // event is sent.
                                response.setCode(-9996);
                            }
                        }
                        fireEvent(GET_RANK_INFO, response);
                    }
                });
    }
}
