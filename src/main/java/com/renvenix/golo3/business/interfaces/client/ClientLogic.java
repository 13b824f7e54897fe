/*
 * Requests a vehicle's mileage through the shop.get_mileage method using the get call inherited
 * from BaseLogic. params are passed on unchanged, and the reply goes to the callback typed as a
 * ServerBean wrapping MileageEntity.
 */
package com.renvenix.golo3.business.interfaces.client;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.client.model.MileageEntity;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Map;

/**
 * 车辆里程(shop.get_mileage)
 */
public class ClientLogic extends BaseLogic {

    public ClientLogic(Context context) {
        super(context);
    }

    /**
     * 获取里程，应答按 MileageEntity 解析后交给 callBack
     */
    public void getMileage(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MileageEntity>> callBack) {
        get("shop.get_mileage", params, callBack);
    }
}
