/*
 * Sends electronic fence list, add, update and batch-delete requests to the server and
 * rebroadcasts each reply to listeners as an event whose code names the operation. Parameters pass
 * through unchanged; the listing uses get, the other three use post. Replies reach listeners
 * whether the request succeeded or not, so listeners must check the result's status themselves.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.map.model.EFence;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.List;
import java.util.Map;

/**
 * 电子围栏
 */
public class EfenceLogic extends BaseLogic {
	
	/**
	 * These values are the event ids passed to fireEvent; listeners compare against these
	 * constants.
	 */
	public static final int EFENCE_LIST =1;
	
	public static final int EFENCE_ADD =2;
	
	public static final int EFENCE_MODIFY =5;
	
	public static final int EFENCE_DELETE_BATCH =7;

	public EfenceLogic(Context context) {
		super(context);
	}

	/*******************************************************
	 * Description: 批量获取电子围栏列表
	 *******************************************************/
	public void getEfenceList(Map<String, String> params){
		get("bounds_setting.get_multi_mode", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<EFence>>>(){

			@Override
			public void onResponse(ServerBean<List<EFence>> result) {
				if(result.isSuc()){
					List<EFence> efenceList = result.getData();
					// A successful reply with a null or empty fence list is re-coded to -9996, so
					// listeners can tell an empty result from a populated one by the code alone.
					if(efenceList == null || efenceList.isEmpty()){
						result.setCode(-9996);
					}
				}
				EfenceLogic.this.fireEvent(EFENCE_LIST, result);
			}});
	}
	
	/*******************************************************
	 * Description: 添加电子围栏
	 *******************************************************/
	public void addEfence(Map<String, String> params){
		post("bounds_setting.add_multi_mode", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<EFence>>(){
			@Override
			public void onResponse(ServerBean<EFence> result) {
				EfenceLogic.this.fireEvent(EFENCE_ADD, result);
			}
		});
	}
	
	/*******************************************************
	 * Description: 修改电子围栏
	 *******************************************************/
	public void setEfenceLat(Map<String, String> params){
		// Update replies carry only a string payload, unlike add, whose reply carries the fence.
		post("bounds_setting.update_multi_mode", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>(){
			@Override
			public void onResponse(ServerBean<String> result) {
				EfenceLogic.this.fireEvent(EFENCE_MODIFY, result);
			}
		});
	}
	
	/*******************************************************
	 * Description: 批量删除电子围栏
	 *******************************************************/
	public void deleteSelectEfences(Map<String, String> params){
		post("bounds_setting.delete_setting_batch", params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>(){
			@Override
			public void onResponse(ServerBean<String> result) {
				EfenceLogic.this.fireEvent(EFENCE_DELETE_BATCH, result);
			}
		});
	}
	
}
