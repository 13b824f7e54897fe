/*
 * Defines integer message codes for real-time, shared and history track results, codes for the
 * kind of share source, and one check on whether remaining mileage can be shown for a vehicle
 * status. Data-fetch success and failure codes use the 1000xx range, and state-change and error
 * codes use the 1100xx range. No two message codes share a value. The mileage check reads only the
 * status and oil text passed to it and keeps no state.
 */
package com.renvenix.golo3.business.logic.map;

import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.List;

public class TrackConfig {
	private static String tag = "TrackConfig";

	private static List<LcLatlng> pointsTemp;

	/**
	 * The codes in this 1100xx block are not declared in numeric order. Check the whole block for
	 * a free value before adding one; 110001 to 110018 are all taken.
	 */
	public static final int THE_FRIND_SHARE_TRACK_NO_SERIAL = 110017;
	public static final int THE_FRIND_SHARE_TRACK_READ_FAIL = 110016;

	public static final int THE_FRIND_SHARE_TRACK_TRIP_FINISH = 110015;

	public static final int THE_FRIND_NO_SHARE_TRACK = 110014;

	public static final int GET_TRIP_CHANGED_NEED_REDRAW_EFENCE = 110018;

	public static final int GET_SHARE_TRACK_OTHER_SHARE_STATE_FAIL = 110013;

	public static final int GET_SHARE_TRACK_OTHER_STOP_TRIP_SHARE = 110012;

	public static final int GET_SHARE_TRACK_GPS_RUNNING_NORMAL_LATLON_FAIL = 110011;

	public static final int GET_SHARE_TRACK_GPS_RUNNING_NORMAL = 110010;

	public static final int GET_SHARE_TRACK_HAVE_TRIP_CHANGED = 110009;

	public static final int GET_SHARE_TRACK_HAVE_STOP_SHARE = 110008;

	public static final int GET_REALTIME_GPS_RUNNING_NORMAL_LATLON_FAIL = 110007;
	// 实时轨迹表示，运动状态有变化，并且经纬度均正常时
	public static final int GET_REALTIME_GPS_RUNNING_NORMAL = 110006;
	// 行程改变改变之后会先获取实时轨迹数据。
	public static final int GET_REALTIME_HAVE_TRIP_CHANGED = 110005;
	public static final int GET_REALTIME_HAVE_TRIP_CHANGED_FROM_HISTORY = 110004;
	// 实时表示轨迹中途跟车无轨迹数据已经被删除的状态处理
	public static final int GET_REALTIME_HISTORY_TRACK_TRIP_FAIL = 110002;
	// 实时表示轨迹，共享轨迹中途跟车无轨迹数据已经被删除的状态处理
	public static final int GET_SHARE_HISTORY_TRACK_TRIP_FAIL = 110003;

	// 获取轨迹回放首次获取轨迹文件首点数据返回失败时的处理
	public static final int GET_REALTIME_HISTORY_TRACK_DATA_FAIL = 100002;
	// 轨迹回放首次获取轨迹文件正常返回
	public static final int GET_REALTIME_HISTORY_TRACK_DATA_SUCCESS = 100001;
	public static final int GET_REALTIME_GPS_DATA_SUCESS = 100003;
	public static final int GET_REALTIME_GPS_DATA_FAIL = 100004;
	public static final int GET_REALTIME_GF_DATA_SUCESS = 100005;
	public static final int GET_REALTIME_GF_DATA_FAIL = 100006;
	public static final int GET_SHARE_HISTORY_TRACK_DATA_SUCCESS = 100007;
	public static final int GET_SHARE_HISTORY_TRACK_DATA_FAIL = 100008;
	public static final int GET_SHARE_GPS_DATA_SUCESS = 100009;
	public static final int GET_SHARE_GPS_DATA_FAIL = 100010;
	public static final int GET_SHARE_GF_DATA_SUCESS = 100011;
	public static final int GET_SHARE_GF_DATA_FAIL = 100012;
	public static final int GET_ALL_POS_DATA_SUCCESS = 100013;
	public static final int GET_ALL_POS_DATA_FAIL = 100014;

	public static final int GET_ALL_POS_DATA_PREFERENCE_ERROR = 110001;

	/**
	 * Share source kinds are the small ints 0 to 2, a separate value space from the message codes
	 * above.
	 */
	public static final int SHARE_TRACK_TYPE_ACTIVITY = 2;
	public static final int SHARE_TRACK_TYPE_CAR_GROUP = 1;
	public static final int SHARE_TRACK_TYPE_MESSAGE = 0;

	/*** 是否显示剩余里程 */
	public static boolean isShowRemainMileage(TrackStatusInfo carInfoStatus,
			String oil) {
		// carInfoStatus must be non-null because it is read first. Remaining mileage is shown when
		// the status carries a value for it, and a field counts as missing when it is null, the
		// text "null" or "-1". Otherwise the method needs remaining oil plus one of three things:
		// a monthly average, a non-empty oil argument, or both added mileage and used-oil sum.
		if (carInfoStatus.getMonremaimileage() == null
				|| carInfoStatus.getMonremaimileage().equals("null")
				|| carInfoStatus.getMonremaimileage().equals("-1")) {

			if (carInfoStatus.getMonremainoil() == null
					|| carInfoStatus.getMonremainoil().equals("null")
					|| carInfoStatus.getMonremainoil().equals("-1")) {
				return false;
			} else {
				if (carInfoStatus.getMonoilaverage() == null
						|| carInfoStatus.getMonoilaverage().equals("null")
						|| carInfoStatus.getMonoilaverage().equals("-1")) {
					// Example: mileage "-1", remaining oil "30", average "null", empty oil, added
					// mileage "120" and used oil "9" reach the innermost branch and return true.
					// With used oil "-1" the same input returns false.
					if (StringUtils.isEmpty(oil)) {
						if (StringUtils.isEmpty(carInfoStatus.getMonaddmileage())
								|| carInfoStatus.getMonaddmileage().equals("-1")) {
							return false;
						} else {
							if (StringUtils.isEmpty(carInfoStatus.getMonuseoilsum())
									|| carInfoStatus.getMonuseoilsum().equals(
											"-1")) {
								return false;
							} else {
								return true;
							}
						}

					} else {
						return true;
					}
				} else {
					return true;
				}
			}

		} else {
			return true;
		}
	}

}
