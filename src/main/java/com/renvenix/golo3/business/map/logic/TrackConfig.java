/*
 * Defines the integer status codes exchanged between the track logic and its callback listeners,
 * and decides whether a vehicle's remaining driving range can be shown. The codes fall into three
 * groups: server results for history, GPS, vehicle-state and all-position requests
 * (100001–100014); real-time and shared-track situations (110001–110018); and share-track kinds
 * (0–2). isShowRemainMileage is a stateless check that the dashboard logic calls on each live
 * vehicle-status sample, passing the average fuel use it fetched from the server. The check tries
 * one source after another, from the direct range value down to fuel-record totals.
 */
package com.renvenix.golo3.business.map.logic;

import com.renvenix.golo3.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.tools.StringUtils;

import java.util.List;

/**
 * TODO1<行车记录仪>
 * TODO<共享与行车记录仪公用的配置信息>
 */
public class TrackConfig {

	/**
	 * 行车轨迹所在日志标签
	 */
	private static String tag = "TrackConfig";
	
	/**
	 * 服务器返回的获取历史行程信息成功
	 */
    public static final int GET_REALTIME_HISTORY_TRACK_DATA_SUCCESS = 100001;
    
    /**
     * 服务器返回的获取历史行程信息失败失败
     */
    public static final int GET_REALTIME_HISTORY_TRACK_DATA_FAIL = 100002;
    
    /**
     * 服务器返回的获取实时gps信息成功
     */
    public static final int GET_REALTIME_GPS_DATA_SUCESS = 100003;
    
    /**
     * 服务器返回的获取实时gps信息失败
     */
    public static final int GET_REALTIME_GPS_DATA_FAIL = 100004;

    /**
     * 服务器返回的获取车辆状态信息成功
     */
    public static final int GET_REALTIME_GF_DATA_SUCESS = 100005;
    
    /**
     * 服务器返回的获取车辆状态信息失败
     */
    public static final int GET_REALTIME_GF_DATA_FAIL = 100006;
    
    /**
     * 服务器返回的获取共享行程信息成功
     */
    public static final int GET_SHARE_HISTORY_TRACK_DATA_SUCCESS = 100007;
    
    /**
     * 服务器返回的获取共享行程信息失败
     */
    public static final int GET_SHARE_HISTORY_TRACK_DATA_FAIL = 100008;
    
    /**
     * 服务器返回的获取共享的实时gps信息成功
     */
    public static final int GET_SHARE_GPS_DATA_SUCESS = 100009;
    
    /**
     * 服务器返回的获取共享的实时gps信息失败
     */
    public static final int GET_SHARE_GPS_DATA_FAIL = 100010;

    /**
     * 服务器返回的共享时，获取车辆状态信息成功
     */
    public static final int GET_SHARE_GF_DATA_SUCESS = 100011;
    
    /**
     * 服务器返回共享时，获取车辆状态信息失败
     */
    public static final int GET_SHARE_GF_DATA_FAIL = 100012;
    
    /**
     * 服务器返回的所有车辆信息成功
     */
    public static final int GET_ALL_POS_DATA_SUCCESS = 100013;
    
    /**
     * 服务器返回的所有车辆信息失败
     */
    public static final int GET_ALL_POS_DATA_FAIL = 100014;

	/**
	 * 实时轨迹类型：历史轨迹数据获取失败
	 */
    public static final int GET_REALTIME_HISTORY_TRACK_TRIP_FAIL = 110002;
	
    /**
     * 实时轨迹类型：gps正常轨迹
     */
    public static final int GET_REALTIME_GPS_RUNNING_NORMAL = 110006;
    
    /**
     * 实时轨迹类型：gps经纬度异常轨迹
     */
    public static final int GET_REALTIME_GPS_RUNNING_NORMAL_LATLON_FAIL = 110007;
    
    /**
     * 实时轨迹类型：从历史轨迹开始时行程切换
     */
    public static final int GET_REALTIME_HAVE_TRIP_CHANGED_FROM_HISTORY = 110004;
    
    /**
     * 实时轨迹类型：行程切换
     */
    public static final int GET_REALTIME_HAVE_TRIP_CHANGED = 110005;

    /**
     * 实时轨迹类型：共享轨迹数据获取失败,显示当前轨迹
     */
    public static final int GET_SHARE_HISTORY_TRACK_TRIP_FAIL = 110003;
	
    /**
     * 共享轨迹类型：gps正常轨迹
     */
    public static final int GET_SHARE_TRACK_GPS_RUNNING_NORMAL = 110010;
    
    /**
     * 共享轨迹类型：gps经纬度异常
     */
    public static final int GET_SHARE_TRACK_GPS_RUNNING_NORMAL_LATLON_FAIL = 110011;
    
    /**
     * 共享轨迹类型：停止共享
     */
    public static final int GET_SHARE_TRACK_HAVE_STOP_SHARE = 110008;

    /**
     * 共享轨迹类型：行程切换
     */
    public static final int GET_SHARE_TRACK_HAVE_TRIP_CHANGED = 110009;
    
    
    /**
     * 车组好友停止行程分享
     */
    public static final int GET_SHARE_TRACK_OTHER_STOP_TRIP_SHARE = 110012;
    
    /**
     * 车组好友行程分享状态更改，与当前状态为失败的状态不符合
     */
    public static final int GET_SHARE_TRACK_OTHER_SHARE_STATE_FAIL = 110013;
    
    /**
     * 车组好友，无法看到其它车友的轨迹，该车友已停止分享当前行程
     */
    public static final int THE_FRIND_NO_SHARE_TRACK = 110014;
    
    /**
     * 车组好友，已看不到该车友的轨迹，该车友已结束此次行程
     */
    public static final int THE_FRIND_SHARE_TRACK_TRIP_FINISH = 110015;
    
    /**
     * 车组好友轨迹没有数据
     */
    public static final int THE_FRIND_SHARE_TRACK_READ_FAIL = 110016;
    
    
    /**
     * 车组好友行程未切换：判断依据isStartFromHistory判断
     */
    public static final int THE_FRIND_SHARE_TRACK_NO_SERIAL = 110017;
    
    /**
     * 旅途发生切换需要重新绘制G+Feance时
     */
    public static final int GET_TRIP_CHANGED_NEED_REDRAW_EFENCE = 110018;
	
    /**
     * 获取所有pos信息出现异常
     */
    public static final int GET_ALL_POS_DATA_PREFERENCE_ERROR = 110001;

	/**
	 * 轨迹类型：普通只分享
	 */
	public static final int SHARE_TRACK_TYPE_MESSAGE = 0;
	
	/**
	 * 轨迹类型：车友圈
	 */
	public static final int SHARE_TRACK_TYPE_CAR_GROUP = 1;
    
	/**
	 * 共享轨迹类型：活动分享
	 */
	public static final int SHARE_TRACK_TYPE_ACTIVITY = 2;
	
	/**
	 * 转换勾股定律画线的有序数据集合
	 */
	private static List<LcLatlng> pointsTemp;
	
	/**
	 * 
	 * TODO<车况与关联关系的判断>
	 * 
	 * @param data 车况信息
	 * @param value 通过加油记录得到的平均油耗值
	 * @return 是否显示剩余里程
	 */
	public static boolean isShowRemainMileage(TrackStatusInfo data,String value)
	{
		// data must be non-null because its getters are called directly. Here a value counts as
		// present when it is non-null and is neither the text "null" nor "-1". An empty string
		// passes this test.
		if(data.getMonremaimileage() != null && !data.getMonremaimileage().equals("null") &&!data.getMonremaimileage().equals("-1"))
		{//剩余行驶里程存在
			// A range reported by the vehicle is enough on its own, so no fuel data is consulted.
			return true;
		}else
		{//剩余行驶里程不存在
			// Without a remaining-fuel value no range can be derived, whatever the other fields
			// hold, so this branch ends in false at the last return.
			if(data.getMonremainoil() != null && !data.getMonremainoil().equals("null") &&!data.getMonremainoil().equals("-1"))
			{//剩余油量存在
				// The vehicle's own average consumption, checked with the same three-way rule as
				// the range.
				if(data.getMonoilaverage() != null && !data.getMonoilaverage().equals("null") &&!data.getMonoilaverage().equals("-1"))
				{//平均油耗存在
					return true;
					
				}else
				{//平均油耗不存在
					// The second argument is the average taken from refuelling records. Any
					// non-empty string is accepted here, including "-1".
					if(!StringUtils.isEmpty(value))
					{//判断通过加油记录得到的平均油耗值是否有效
						// Remaining fuel plus an external average are enough to estimate range.
						return true;
					}else
					{//加油记录得到的平均油耗值无效，判断通过加油记录得到的总里程和总油耗是否有效
						// Last resort: both total mileage and total fuel used must be non-empty
						// and not "-1". For example, range "-1", fuel "30", average "null", value
						// "", mileage "1200" and fuel sum "96" reach the final true.
						if(StringUtils.isEmpty(data.getMonaddmileage())||data.getMonaddmileage().equals("-1"))
						{//总里程无效
							// Missing total mileage rules out the fallback, so the range stays
							// hidden.
							return false;
						}else
						{//总里程有效
							// Mileage is usable, so the total fuel figure decides the outcome.
							if(StringUtils.isEmpty(data.getMonuseoilsum())||data.getMonuseoilsum().equals("-1"))
							{//总油耗无效
								// Missing total fuel rules out the fallback.
								return false;
							}else
							{//总油耗有效
								// Both totals are usable, which completes the fallback path.
								return true;
							}
						}
					}
				}
			}else
			{//剩余油量不存在
				// No remaining fuel means no range can be shown.
				return false;
			}
		}
	}
}
