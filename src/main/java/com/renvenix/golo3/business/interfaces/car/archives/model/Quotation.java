/*
 * Holds a vehicle valuation result: the price and mileage together with the VIN, registration
 * date, vehicle type and plate number that identify the car. Every value is kept as a string
 * behind getters and setters, so any number parsing falls to the code that reads them.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;

public class Quotation implements Serializable {

	private static final long serialVersionUID = -7108607932624790098L;

	private String car_brand_vin;
	private String reg_date;
	// price 评估价格
	private String price;
	private String car_type_name;
	private String mine_car_plate_num;
	// mileage 行驶公里数
	private String mileage;
	
	public String getMileage() {
		return mileage;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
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
