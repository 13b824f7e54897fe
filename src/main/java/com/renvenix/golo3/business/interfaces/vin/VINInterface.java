/*
 * Looks up vehicle information for a VIN with GET requests, one for vehicle models and one for
 * maintenance items. Both methods forward the caller's parameter map unchanged, so the caller must
 * supply whatever keys the endpoints expect, and each response arrives as a ServerBean holding a
 * list.
 */
package com.renvenix.golo3.business.interfaces.vin;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.vin.model.VINInfo;
import com.renvenix.golo3.business.interfaces.vin.model.VINPTInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.List;
import java.util.Map;

public class VINInterface extends GoloInterface {
	
	public VINInterface(Context context) {
		super(context);
	}
	
	/**
	 * 根据VIN获取车型信息
	 * 
	 * @param params
	 *            接口参数
	 * @param responseCallback
	 *            回调函数
	 */
	public void queryVIN(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<VINInfo>>> responseCallback) {
		get("repair_case.get_info_by_vin", params, responseCallback);
	}
	
	/**
	 * 获取保养项目信息
	 * @param params
	 * @param responseCallback
	 */
	public void queryMaintenance(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<VINPTInfo>>> responseCallback){
		get("repair_case.get_info_ptinfo", params, responseCallback);
	}
}
