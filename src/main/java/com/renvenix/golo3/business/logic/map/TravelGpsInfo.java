package com.renvenix.golo3.business.logic.map;

import java.io.Serializable;

/**
 * 车辆最新位置(gps_info.get_batch_real_gps)
 */
public class TravelGpsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 设备序列号 */
	private String sn;
	private double latitude;
	private double longitude;
	/** 坐标类型，2 为百度坐标 */
	private int gps_model;
	/** 车辆状态 */
	private int status;
	/** 方向 */
	private int direction;
	/** 速度 */
	private double speed;
	/** 定位时间 */
	private long gps_time;

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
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

	public int getGps_model() {
		return gps_model;
	}

	public void setGps_model(int gps_model) {
		this.gps_model = gps_model;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public long getGps_time() {
		return gps_time;
	}

	public void setGps_time(long gps_time) {
		this.gps_time = gps_time;
	}
}
