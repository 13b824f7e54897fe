/*
 * Describes one geofence with its alarm setting. The rectangle fields go with bounds_type 1 and
 * the circle fields with bounds_type 2, and this class does not clear the set that the other shape
 * leaves unused.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

/**
 * 电子围栏
 */
public class EFence implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 围栏id，为空表示未保存 */
	private String bounds_id;
	/** 设备序列号 */
	private String serial_no;
	/** 名称 */
	private String name;
	/** 1:矩形 2:圆形 */
	private int bounds_type;
	/** 报警开关 0:无 1:进入 2:离开 3:进入和离开 */
	private int if_on;
	/** 矩形左下角 */
	private double min_latitude;
	/**
	 * Together with min_latitude, this gives the lower-left corner of a rectangle fence.
	 */
	private double min_longitude;
	/** 矩形右上角 */
	private double max_latitude;
	/**
	 * Together with max_latitude, this gives the upper-right corner. Unset doubles stay 0.0, which
	 * is itself a valid coordinate, so an unset corner cannot be told apart from one at latitude
	 * or longitude 0.
	 */
	private double max_longitude;
	/** 圆心 */
	private double center_latitude;
	/**
	 * Together with center_latitude, this gives the circle's centre.
	 */
	private double center_longitude;
	/** 圆周上一点 */
	private double circle_latitude;
	/**
	 * No radius is stored: it is the distance from the centre to this edge point. For example, an
	 * edge point 0.01 degrees of latitude north of the centre gives a radius of about 1.1 km.
	 */
	private double circle_longitude;

	/**
	 * A null or empty bounds_id marks a fence that has not been saved. The setter does not enforce
	 * this.
	 */
	public String getBounds_id() {
		return bounds_id;
	}

	public void setBounds_id(String bounds_id) {
		this.bounds_id = bounds_id;
	}

	public String getSerial_no() {
		return serial_no;
	}

	public void setSerial_no(String serial_no) {
		this.serial_no = serial_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getBounds_type() {
		return bounds_type;
	}

	/**
	 * No check is made here, so values other than 1 and 2 are stored as given.
	 */
	public void setBounds_type(int bounds_type) {
		this.bounds_type = bounds_type;
	}

	public int getIf_on() {
		return if_on;
	}

	/**
	 * The four values work as two bits: 1 for entering, 2 for leaving, 3 = 1 + 2 for both, and 0
	 * for neither.
	 */
	public void setIf_on(int if_on) {
		this.if_on = if_on;
	}

	public double getMin_latitude() {
		return min_latitude;
	}

	public void setMin_latitude(double min_latitude) {
		this.min_latitude = min_latitude;
	}

	public double getMin_longitude() {
		return min_longitude;
	}

	public void setMin_longitude(double min_longitude) {
		this.min_longitude = min_longitude;
	}

	public double getMax_latitude() {
		return max_latitude;
	}

	public void setMax_latitude(double max_latitude) {
		this.max_latitude = max_latitude;
	}

	public double getMax_longitude() {
		return max_longitude;
	}

	public void setMax_longitude(double max_longitude) {
		this.max_longitude = max_longitude;
	}

	public double getCenter_latitude() {
		return center_latitude;
	}

	public void setCenter_latitude(double center_latitude) {
		this.center_latitude = center_latitude;
	}

	public double getCenter_longitude() {
		return center_longitude;
	}

	public void setCenter_longitude(double center_longitude) {
		this.center_longitude = center_longitude;
	}

	public double getCircle_latitude() {
		return circle_latitude;
	}

	public void setCircle_latitude(double circle_latitude) {
		this.circle_latitude = circle_latitude;
	}

	public double getCircle_longitude() {
		return circle_longitude;
	}

	public void setCircle_longitude(double circle_longitude) {
		this.circle_longitude = circle_longitude;
	}
}
