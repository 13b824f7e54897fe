package com.renvenix.golo3.business.logic.map;

import java.io.Serializable;

/**
 * 附近车友(car_loc.get_nearby_user)
 */
public class NearUserEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user_id;
	/** 昵称 */
	private String nick_name;
	/** 头像 */
	private String face_url;
	/** 车辆状态 1:在线 0:离线 */
	private String car_status;
	private double lat;
	private double lon;
	/** 坐标类型，2 为百度坐标 */
	private int gps_model;
	/** 车速 */
	private String speed;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getFace_url() {
		return face_url;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	public String getCar_status() {
		return car_status;
	}

	public void setCar_status(String car_status) {
		this.car_status = car_status;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public int getGps_model() {
		return gps_model;
	}

	public void setGps_model(int gps_model) {
		this.gps_model = gps_model;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}
}
