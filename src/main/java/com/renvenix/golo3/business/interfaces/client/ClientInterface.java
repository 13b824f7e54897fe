/*
 * Wraps one mileage request. getMileage hands the caller's parameter map unchanged to the
 * inherited GET helper, using a configured endpoint. The result arrives through the callback as a
 * ServerBean holding a MileageEntity, with no local parsing or checks.
 */
package com.renvenix.golo3.business.interfaces.client;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.client.model.MileageEntity;
import com.renvenix.golo3.general.config.InterfaceConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Map;

public class ClientInterface extends GoloInterface {

    public ClientInterface(Context context) {
        super(context);
    }

    /**
     * 里程兑换优惠参数
     * @param params
     * @param callBack
     */
    public void getMileage(Map<String, String> params,final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MileageEntity>> callBack) {
        get(InterfaceConfig.SELLER_SHOP_GET_MILEAGE, params, callBack);
    }
}
