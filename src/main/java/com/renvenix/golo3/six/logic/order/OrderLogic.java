package com.renvenix.golo3.six.logic.order;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**<pre>
 * 创建交易订单
 * </pre>
 */
public class OrderLogic extends BaseLogic{
	
	public static final int CREATE_PAY_ORDER = 1;
	
	public static final int DO_PREPER_PAY=2;
	
	public static final int GET_TRADING_RECORD=3;
	public static final int PAGE_SIZE=10;

	public OrderLogic(Context context){
		super(context);
	}
	
	/**
	 * 创建交易订单
	 */
	public void createOrder(Map<String, String> params){
		post(InterfaceConfig.ORDER_CREATE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				fireEvent(CREATE_PAY_ORDER, response);
			};
		});
	}
	
	/**
	 * 获取购买产品的预支付信息
	 * @param orderId 购买产品交易定单号
	 * @param payChannel 支付渠道
	 */
	public void doPreparePay(String orderId,int payChannel){
		Map<String, String> params =new HashMap<String, String>();
		params.put("id", orderId);
		params.put("channel",String.valueOf(payChannel));
		post(InterfaceConfig.ORDER_PREPARE_PAY, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				fireEvent(DO_PREPER_PAY, response);
			};
		});
	}
	
	private List<TradingRecordInfo> infos;
	
	private int getPage(){
    	if(infos==null||infos.isEmpty()){
    		return 1;
    	}else{
    		int length = infos.size();
    		if(length%PAGE_SIZE==0){
        		return length/PAGE_SIZE+1;
        	}else{
        		return length/PAGE_SIZE+2;
        	}
    	}
	}
	
	public void getOrderList(String payChannel){
    	Map<String, String> params = new ArrayMap<String, String>();
    	params.put("page", String.valueOf(getPage()));
    	params.put("size", String.valueOf(PAGE_SIZE));
    	params.put("type", payChannel);
    	params.put("status", String.valueOf(4));
    	post(InterfaceConfig.MY_ORDER_LIST, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TradingRecordInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<TradingRecordInfo>> response) {
                if(response.isSuc()){
                	List<TradingRecordInfo> infos = response.getData();
                	if(infos!=null&&!infos.isEmpty()){
                		 if(OrderLogic.this.infos==null){
 	                    	OrderLogic.this.infos = infos;
 	                    }else{
 	                    	OrderLogic.this.infos.addAll(infos);
 	                    }
                		 response.setData(OrderLogic.this.infos);
                	}else{
                		if(OrderLogic.this.infos==null){
                			response.setCode(-9996);
                		}else{
                			 response.setCode(-9995);
                		}
                	}
                   
                }
                fireEvent(GET_TRADING_RECORD, response);
            };
        });
    }
}
