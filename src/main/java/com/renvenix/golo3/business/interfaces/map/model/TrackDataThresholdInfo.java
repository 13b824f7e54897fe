/*
 * Carries threshold values for track data (speed, temperature, voltage range, remaining oil and
 * oil life) as plain Strings, with no parsing, defaults or range checks. Unlike the other models
 * here, it does not implement Serializable.
 */
package com.renvenix.golo3.business.interfaces.map.model;

/**
 * 轨迹数据阈值信息
 */
public class TrackDataThresholdInfo {
	/**
	 * Every field stays null until its setter is called, and any parsing into numbers is left to
	 * whoever reads the value.
	 */
	private String maxSpeed;
	private String maxTemperature;
	/**
	 * Nothing here enforces minVoltage being at most maxVoltage; both are stored exactly as given.
	 */
	private String minVoltage;
	private String maxVoltage;
	private String remainOil;
	/**
	 * remainOilPercent is held separately from remainOil, and neither value is derived from the
	 * other.
	 */
	private String remainOilPercent;
	private String oilLife;
	
	public String getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(String maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public String getMaxTemperature() {
		return maxTemperature;
	}
	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}
	public String getMinVoltage() {
		return minVoltage;
	}
	public void setMinVoltage(String minVoltage) {
		this.minVoltage = minVoltage;
	}
	public String getMaxVoltage() {
		return maxVoltage;
	}
	public void setMaxVoltage(String maxVoltage) {
		this.maxVoltage = maxVoltage;
	}
	public String getRemainOil() {
		return remainOil;
	}
	public void setRemainOil(String remainOil) {
		this.remainOil = remainOil;
	}
	public String getRemainOilPercent() {
		return remainOilPercent;
	}
	public void setRemainOilPercent(String remainOilPercent) {
		this.remainOilPercent = remainOilPercent;
	}
	public String getOilLife() {
		return oilLife;
	}
	public void setOilLife(String oilLife) {
		this.oilLife = oilLife;
	}
	
}
