/*
 * Serializable record of the vehicle details from a driving licence, holding the same eleven
 * string fields as DrivingLicense in a different order, each with a getter and setter and all
 * starting null. Nothing is converted: dates, VIN and engine number stay as supplied text.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 行驶证  车辆信息
 * 
 */
public class DrivingLicenseVehicle implements Serializable {
	/**
	 * Equal to the value in DrivingLicense and Device; serialization compares it per class, so a
	 * stream written for DrivingLicense cannot be read back as this class.
	 */
	private static final long serialVersionUID = 270846487821498554L;
	private String car_brand_vin;
	private String address;
	private String grant_date;
	private String car_type_name;
	private String car_model;
	private String realname;
	private String use_nature;
	private String car_engine_num;
	private String mine_car_plate_num;
	private String reg_date;
	private String url;
	
	public String getCar_brand_vin() {
		return car_brand_vin;
	}
	public void setCar_brand_vin(String car_brand_vin) {
		this.car_brand_vin = car_brand_vin;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getGrant_date() {
		return grant_date;
	}
	public void setGrant_date(String grant_date) {
		this.grant_date = grant_date;
	}
	public String getCar_type_name() {
		return car_type_name;
	}
	public void setCar_type_name(String car_type_name) {
		this.car_type_name = car_type_name;
	}
	public String getCar_model() {
		return car_model;
	}
	public void setCar_model(String car_model) {
		this.car_model = car_model;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public String getUse_nature() {
		return use_nature;
	}
	public void setUse_nature(String use_nature) {
		this.use_nature = use_nature;
	}
	public String getCar_engine_num() {
		return car_engine_num;
	}
	public void setCar_engine_num(String car_engine_num) {
		this.car_engine_num = car_engine_num;
	}
	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}
	public void setMine_car_plate_num(String mine_car_plate_num) {
		this.mine_car_plate_num = mine_car_plate_num;
	}
	public String getReg_date() {
		return reg_date;
	}
	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Static accessor that only returns the constant; it holds no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
