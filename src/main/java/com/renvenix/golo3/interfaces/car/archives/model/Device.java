/*
 * Serializable record of a device and the vehicle bound to it, with a getter and setter for each
 * field and two helpers that format fields for display. Series name, VIN and mileage start as ""
 * and is_commercial as "0", so those getters return non-null values until a setter stores null;
 * the other strings start null.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import com.renvenix.golo3.tools.DateUtil;

import java.io.Serializable;

/**
 * 设备
 * 
 */
public class Device implements Serializable {
	/**
	 * The same number appears in DrivingLicense, DrivingLicenseVehicle and Vehicle; serialization
	 * checks it together with the class name, so the classes do not clash.
	 */
	private static final long serialVersionUID = 270846487821498554L;
	private String device_type;
	private String serial_no;
	private String car_series_id;
	private String auto_code;// 诊断程序名称
	private String car_series_name = "";
	private String car_type_id;
	private String car_brand_vin = "";
	private String current_mileage = "";
	private String is_commercial = "0";
	private String car_engine_type;

	public String getCar_engine_type() {
		return car_engine_type;
	}

	public void setCar_engine_type(String car_engine_type) {
		this.car_engine_type = car_engine_type;
	}

	/**
	 * 软件版本号
	 */
	private String ver;
	/**
	 * 是否绑定 0否 1是 2自己的设备
	 */
	private int is_bind;
	/**
	 * 车牌号码
	 */
	private String mine_car_plate_num;

	/**
	 * Held in seconds, not milliseconds: showCreateTime multiplies it by 1000 before formatting.
	 */
	private long create_time;

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public int getIs_bind() {
		return is_bind;
	}

	public void setIs_bind(int is_bind) {
		this.is_bind = is_bind;
	}

	public String getCar_brand_vin() {
		return car_brand_vin;
	}

	public void setCar_brand_vin(String car_brand_vin) {
		this.car_brand_vin = car_brand_vin;
	}

	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}

	public void setMine_car_plate_num(String mine_car_plate_num) {
		this.mine_car_plate_num = mine_car_plate_num;
	}

	public String getCar_series_name() {
		return car_series_name;
	}

	public void setCar_series_name(String car_series_name) {
		this.car_series_name = car_series_name;
	}

	public String getCar_type_id() {
		return car_type_id;
	}

	public void setCar_type_id(String car_type_id) {
		this.car_type_id = car_type_id;
	}

	public String getSerial_no() {
		return serial_no;
	}

	public void setSerial_no(String serial_no) {
		this.serial_no = serial_no;
	}

	public String getCurrent_mileage() {
		return current_mileage;
	}

	public void setCurrent_mileage(String current_mileage) {
		this.current_mileage = current_mileage;
	}

	public String getCar_series_id() {
		return car_series_id;
	}

	public void setCar_series_id(String car_series_id) {
		this.car_series_id = car_series_id;
	}

	public String getAuto_code() {
		return auto_code;
	}

	public void setAuto_code(String auto_code) {
		this.auto_code = auto_code;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getIs_commercial() {
		return is_commercial;
	}

	public void setIs_commercial(String is_commercial) {
		this.is_commercial = is_commercial;
	}

	public String showCreateTime() {
		// A stored create_time of 60 becomes 60000 ms before formatting to minute precision; the
		// default 0 formats the zero instant.
		return DateUtil.getString4Date(create_time * 1000, "yyyy-MM-dd HH:mm");
	}

	public String showBindVehicle() {
		// Joins series name and type id with no separator, then three spaces and the plate; a
		// plate or type id never set prints as "null", while the series name defaults to "".
		return car_series_name + car_type_id + "   " + mine_car_plate_num;
	}
}
