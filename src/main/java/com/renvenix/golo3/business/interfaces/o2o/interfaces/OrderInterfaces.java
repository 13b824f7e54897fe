/*
 * Queries order-related data with GET requests: the red-packet total, unwrapped from a JSON object
 * into a plain string callback, and a payment order's status, looked up by prepay id and returned
 * as an OrderDetailBean.
 */
package com.renvenix.golo3.business.interfaces.o2o.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.o2o.model.orderdetail.OrderDetailBean;
import com.renvenix.golo3.general.config.InterfaceConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonObject;

import java.util.Map;

public class OrderInterfaces extends GoloInterface{
	
	public OrderInterfaces(Context context) {
		super(context);
	}
	
	/**
	 * 查询红包总额
	 */
	public void getRedPacketSum(final BaseInterface.HttpResponseEntityCallBack<String> callBack) {
    	get(InterfaceConfig.MY_RED_PACKET_SUM, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			// Adapts the ServerBean response to the three-argument code, message and data callback
			// that the caller supplied.
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// On success the "amount" member of the JSON data is read as a string and passed
				// on; on failure the caller still gets the code and message, with null data.
				if (bean.isSuc()) {
					callBack.onResponse(bean.getCode(), bean.getMsg(), bean.getData().get("amount").getAsString());
				}else {
					callBack.onResponse(bean.getCode(), bean.getMsg(), null);
				}
			}
		});
    }
	
	/**
	 * 查询微信支付订单状态
	 * @param prepayId
	 * @param callBack
	 */
	public void getWxPayStatus(String prepayId, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OrderDetailBean>> callBack) {
		// prepay_id is the only query parameter, and the response bean is passed straight to the
		// caller's callback.
		Map<String, String> params = new ArrayMap<>();
		params.put("prepay_id", prepayId);
		get("order.check_order_status", params, callBack);
	}
}
