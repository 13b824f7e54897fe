/*
 * Plain latitude and longitude point with no dependence on any map SDK, used both for track
 * playback and for navigation, with type and description holding different things depending on
 * which use builds it.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

/**
 * 经纬度点(不依赖地图 SDK)；轨迹回放时还记录该点的报警类型、时间和车速
 */
public class LcLatlng implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 坐标类型(导航时放在 type 中)：百度坐标 / 国测局坐标 */
	public static final String MAP_POINT_BD09 = "bd09ll";
	/**
	 * These strings go into type only for navigation points. Playback points hold an alarm id
	 * there instead.
	 */
	public static final String MAP_POINT_GCJ02 = "gcj02";

	/**
	 * latitude and longitude are public and also have setters, so both routes change the same
	 * values.
	 */
	public double latitude;
	public double longitude;
	/** 轨迹回放时为报警类型(alarm_id)，导航时为坐标类型(MAP_POINT_*)；没有时为 null */
	private String type;
	/** 导航时的点描述(起点/终点) */
	private String description;
	/** 时间戳 */
	private long time;
	/** 车速 */
	private int carSpeedValue;

	public LcLatlng() {
	}

	/**
	 * Only the coordinates are set. type and description stay null, and time and carSpeedValue
	 * stay 0.
	 */
	public LcLatlng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getCarSpeedValue() {
		return carSpeedValue;
	}

	public void setCarSpeedValue(int carSpeedValue) {
		this.carSpeedValue = carSpeedValue;
	}
}
