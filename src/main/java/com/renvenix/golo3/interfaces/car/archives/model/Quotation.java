/*
 * Serializable valuation record holding a vehicle's VIN, mileage, price, registration date, plate
 * and model name. Mileage and price are kept as strings, so any numeric use needs parsing
 * elsewhere, and all fields start null.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;

/**
 *估价
 * 
 */
public class Quotation implements Serializable {
	private static final long serialVersionUID = -7108607932624790098L;
	private String car_brand_vin;
	private String mileage;
	private String price;
	private String reg_date;
	private String mine_car_plate_num;
	private String car_type_name;


	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	/**
	 * Returned exactly as set; no currency or unit formatting is applied.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCar_brand_vin() {
		return car_brand_vin;
	}

	public void setCar_brand_vin(String car_brand_vin) {
		this.car_brand_vin = car_brand_vin;
	}

	public String getReg_date() {
		return reg_date;
	}

	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}

	public String getCar_type_name() {
		return car_type_name;
	}

	public void setCar_type_name(String car_type_name) {
		this.car_type_name = car_type_name;
	}

	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}

	public void setMine_car_plate_num(String mine_car_plate_num) {
		this.mine_car_plate_num = mine_car_plate_num;
	}
}
