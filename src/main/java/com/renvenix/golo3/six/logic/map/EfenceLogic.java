/*
 * Sends electronic-fence requests through the inherited get and post helpers and reports each
 * server reply by firing an event whose id is one of the constants below. Listing uses get;
 * adding, editing and batch deleting use post. Each of them passes the caller's parameter map
 * straight through. Each callback fires exactly one event whether or not the call succeeded, so
 * listeners must inspect the response themselves. Only the list call looks at the payload before
 * firing.
 */
package com.renvenix.golo3.six.logic.map;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.map.model.EFence;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.List;
import java.util.Map;

/**
 * 功能：电子围栏业务逻辑操作类
 **/

public class EfenceLogic extends BaseLogic {

    /**
     * 获取所有围栏列表
     */
    public static final int EFENCE_LIST = 1;
    /**
     * 添加围栏
     */
    public static final int EFENCE_ADD = 2;
    /**
     * 编辑围栏
     */
    public static final int EFENCE_MODIFY = 5;
    /**
     * 根据sn删除围栏
     */
    public static final int EFENCE_DELETE_BATCH = 7;


    /**
     * The context goes straight to BaseLogic; this class keeps no state of its own.
     */
    public EfenceLogic(Context context) {
        super(context);
    }

    /***
     * getEfenceList
     * Description: 获取车辆电子围栏信息
     * @param params
     */
    public void getEfenceList(Map<String, String> params) {

        get(InterfaceConfig.GET_EFNCE_INFO, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<EFence>>>() {
            @Override
            public void onResponse(ServerBean<List<EFence>> response) {
                // A failed response is fired unchanged. A successful one whose list is null or
                // empty has its code overwritten before firing, so listeners can tell "no fences"
                // apart from a list by the code alone.
                if (response.isSuc()) {// 业务层返回成功
                    List<EFence> datas = response.getData();
                    if (datas == null || datas.isEmpty()) {
                        response.setCode(-9996);// 自己造错误码，以获取返回值为空的情况
                    }
                }
                fireEvent(EFENCE_LIST, response);
            }
        });

    }

    /***
     * addEfence
     * Description: 添加电子围栏
     * @param params
     */
    public void addEfence(Map<String, String> params) {
        // The expected response type differs per call: add expects the saved EFence back, while
        // modify and batch delete expect only a string payload.
        post(InterfaceConfig.SAVE_EFENCE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<EFence>>() {
            @Override
            public void onResponse(ServerBean<EFence> response) {
                fireEvent(EFENCE_ADD, response);
            }
        });
    }

    /***
     * setEfenceLat
     * Description: 编辑电子围栏
     * @param params
     */
    public void setEfenceLat(Map<String, String> params) {
        post(InterfaceConfig.EDITE_EFENCE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                fireEvent(EFENCE_MODIFY, response);
            }
        });
    }

    /***
     * deleteSelectEfences
     * Description: 删除选择的电子围栏
     * @param params
     */
    public void deleteSelectEfences(Map<String, String> params) {
        post(InterfaceConfig.DELETE_EFENCE_BATCH, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                fireEvent(EFENCE_DELETE_BATCH, response);
            }
        });
    }


}
