package com.renvenix.golo3.business.logic.advert;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.List;
import java.util.Map;

/**
 * 广告逻辑
 */
public class AdvertLogic extends BaseLogic{

	/**
	 * 获取到数据后广播类型 @Value: GET_DATA
	 */
	public static final int GET_DATA = 1;
	
	/**
	 * 获取到数据后广播类型 @整个闪屏广播 @Value: GET_ALL_SCREEN_DATA
	 */
	public static final int GET_ALL_SCREEN_DATA = 2;
	
	/**
	 * Results reach observers through fireEvent, not through a callback from the caller.
	 */
	public AdvertLogic(Context mContext)
	{
		super(mContext);
	}
	
	/**
	 * @Title: getAdvert
	 * @Description: 获取广告列表
	 * @param  @param parmas
	 * @return void    返回类型
	 */
	public void getAdvert(Map<String, String> parmas)
	{
		get("public.advert_list", parmas, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<AdvertEntity>>>() 
		{

			@Override
			public void onResponse(ServerBean<List<AdvertEntity>> entity) 
			{
				// The response entity is passed to observers as-is under GET_DATA.
				fireEvent(GET_DATA, entity);
			}
		});
	}
	
	/**
	 * @Title: getLocalAdvert
	 * @Description: 获取本地广告
	 * @param  @param parmas
	 * @return void    返回类型
	 */
	public void getLocalAdvert(Map<String, String> parmas)
	{
		get("public.advert_list", parmas, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<AdvertEntity>>>() 
		{

			@Override
			public void onResponse(ServerBean<List<AdvertEntity>> entity) 
			{
				// Same URL and params as getAdvert. Observers tell the two apart only by the event
				// type GET_ALL_SCREEN_DATA.
				fireEvent(GET_ALL_SCREEN_DATA, entity);
			}
		});
	}
}
