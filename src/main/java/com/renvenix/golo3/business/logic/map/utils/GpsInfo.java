package com.renvenix.golo3.business.logic.map.utils;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 定位信息(TrackClient 每次定位成功后生成)
 */
public class GpsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 坐标点(不随 Intent 序列化，经纬度见 latitude/longitude) */
	private transient LatLng latLng;
	private double latitude;
	private double longitude;
	/** 方向 */
	private int direction;
	/** 速度 */
	private float speed;
	/** 定位时间 */
	private String collectionTime;
	/** 坐标类型 2:百度坐标 */
	private int coordinateType;
	/** 详细地址 */
	private String addrStr;
	private String address;
	private String city;
	private String cityCode;

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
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

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
	}

	public int getCoordinateType() {
		return coordinateType;
	}

	public void setCoordinateType(int coordinateType) {
		this.coordinateType = coordinateType;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
