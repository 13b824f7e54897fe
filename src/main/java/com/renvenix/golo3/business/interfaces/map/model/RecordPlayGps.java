/*
 * Holds one GPS sample of a recorded track, checks that its coordinates are usable, and turns it
 * into an LcLatlng point and a formatted time.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

/**
 * 轨迹回放的 GPS 点(gps_list 的一项)
 */
public class RecordPlayGps implements Serializable {

	private static final long serialVersionUID = 1L;

	private double lat;
	private double lon;
	/** 坐标类型，2 为百度坐标，其它按 GPS 坐标转换 */
	private int gps_model;
	/** 时间戳(秒) */
	private long time;
	/** 海拔 */
	public double height;
	/** 方向 */
	public double direction;
	/** 由 lat/lon 生成的点，见 setPoint */
	private LcLatlng point;

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public int getGps_model() {
		return gps_model;
	}

	public long getTime() {
		return time;
	}

	public double getHeight() {
		return height;
	}

	public double getDirection() {
		return direction;
	}

	/** 经纬度都不为 0 且在有效范围内 */
	public boolean isEffectiveLatlon() {
		// For example, lat 22.5 with lon 114.0 passes, while lat 0 or lon 200 fails. A point
		// exactly on the equator or the prime meridian is rejected because 0 counts as missing.
		return lat != 0 && lon != 0 && Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
	}

	/** 按 lat/lon 和时间生成 point */
	public void setPoint() {
		// point stays null until this is called. It copies lat, lon and time but not gps_model, so
		// no coordinate conversion happens here.
		point = new LcLatlng(lat, lon);
		point.setTime(time);
	}

	public LcLatlng getPoint() {
		return point;
	}

	public String showTime(String format) {
		// time is in seconds and is multiplied by 1000 before formatting, so 1500000000 becomes
		// 1500000000000 milliseconds.
		return DateUtil.getString4Date(time * 1000, format);
	}
}
