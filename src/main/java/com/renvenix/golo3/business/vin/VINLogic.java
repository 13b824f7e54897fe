/*
 * Holds a VINInterface built from the given context and defines event codes for choosing a VIN
 * item and for the success and failure of detail and maintenance queries; destory releases
 * nothing.
 */
package com.renvenix.golo3.business.vin;

import android.content.Context;

import com.renvenix.golo3.interfaces.vin.VINInterface;
import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 车架号查询逻辑中间层
 * 
 */
public class VINLogic extends PropertyObservable implements DestoryAble {
	/** 选择车架号条目 **/
	public static final int CHOICE_VIN_ITEM = 5;
	/** 查询维修保养成功 **/
	public static final int QUERY_MAINTENANCE_SUCCESS = 4;
	/** 查询车辆详细信息成功 **/
	public static final int QUERY_DETAIL_SUCCESS = 3;
	/** 查询车辆详细信息失败 **/
	public static final int QUERY_DETAIL_FAIL = 6;
	/** 查询维修保养失败 **/
	public static final int QUERY_MAINTENANCE_FAIL = 7;

	/**
	 * Created once in the constructor and kept for the life of this object.
	 */
	private VINInterface vinInterface;

	/**
	 * 初始化变量
	 * 
	 * @param context
	 */
	public VINLogic(Context context) {
		vinInterface = new VINInterface(context);
	}

	@Override
	public void destory() {

	}

}
