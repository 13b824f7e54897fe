package com.renvenix.golo3.business.logic.analysis;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Map;

/**
 * ClassName: MonthAnalysisLogic<br>
 * Desction:月度分析报告<br>
 */
public class MonthAnalysisLogic extends BaseLogic {
	
	 /**
	  * Every request here passes the caller's callback straight to get. Results come back through
	  * that callback only and are never sent through fireEvent to observers. Each method differs
	  * only in the action and the ServerBean payload type it expects.
	  */
	 public MonthAnalysisLogic(Context mContext) {
		super(mContext);
	}

	/**
	 * 获取足迹图
	 * 
	 * @Title: getFootReport
	 * @param @param params
	 * @param @param responseCallBack
	 * @return void 返回类型
	 */
	public void getFootReport(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FootReport>> responseCallBack) {
		get("trip_report.get_foot_statistics", params, responseCallBack);
	}
	
	/**
	 * @Title: getBehaviorReport
	 * @Description: 获取不良驾驶行为数据
	 * @param  @param params
	 * @param  @param responseCallBack
	 * @return void    返回类型
	 */
	public void getBehaviorReport(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BehaviorReport>> responseCallBack)
	{
		get("trip_report.get_behavior", params, responseCallBack);
	}
	
	/**
	 * @Title: getMileageReport
	 * @Description: 获取里程报告
	 * @param  @param params
	 * @param  @param responseCallBack
	 * @return void    返回类型
	 */	
	public void getMileageReport(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MileageReport>> responseCallBack)
	{
		get("trip_report.get_mileage", params, responseCallBack);
	}
	
}
