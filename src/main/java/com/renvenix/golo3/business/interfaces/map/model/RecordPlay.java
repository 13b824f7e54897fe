/*
 * Serializable playback sample holding speed, rotation and water-temperature readings at one
 * timestamp, plus a separate value used only to signal that a view should refresh.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

/**
 * 回放数据
 */
public class RecordPlay implements Serializable {

	private static final long serialVersionUID = -4781634494000951043L;
	private int carSpeedValue;// 车速
	private int roateSpeedValue;// 速度
	private int waterValue;// 水温
	private long time;// 时间戳
	private long time_stamp;// 控制界面刷新(不需要时可不用赋值)

	public int getCarSpeedValue() {
		return carSpeedValue;
	}

	public void setCarSpeedValue(int carSpeedValue) {
		this.carSpeedValue = carSpeedValue;
	}

	public int getRoateSpeedValue() {
		return roateSpeedValue;
	}

	public void setRoateSpeedValue(int roateSpeedValue) {
		this.roateSpeedValue = roateSpeedValue;
	}

	public int getWaterValue() {
		return waterValue;
	}

	public void setWaterValue(int waterValue) {
		this.waterValue = waterValue;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(long time_stamp) {
		this.time_stamp = time_stamp;
	}

	/**
	 * Multiplies time by 1000 before passing it to DateUtil with the caller's pattern, so a stored
	 * time of 1500 is formatted from 1500000.
	 */
	public String showTime(String format) {
		return DateUtil.getString4Date(time * 1000, format);
	}
}
