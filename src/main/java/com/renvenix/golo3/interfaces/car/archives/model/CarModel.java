/*
 * Serializable record of one car model entry with public fields that can be read directly and
 * setters for writing; only engineType also has a getter. The integer fields default to 0 and the
 * strings to null until set.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 汽车车款实体
 * 
 */
public class CarModel implements Serializable {
	
	private static final long serialVersionUID = -1380322151657538164L;
	public int detailId;// 车款ID
	public String carModel;
	public String carType;
	public String diagCarModel;//诊断协议
	public String detailName;// 车款名称
	public int carSubDetailId; 
	public int id;
	public int lanId;
	public int isAbroad;//是否国产
	public int engineType;

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setCarSubDetailId(int carSubDetailId) {
		this.carSubDetailId = carSubDetailId;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public void setDiagCarModel(String diagCarModel) {
		this.diagCarModel = diagCarModel;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsAbroad(int isAbroad) {
		this.isAbroad = isAbroad;
	}

	public void setLanId(int lanId) {
		this.lanId = lanId;
	}

	public int getEngineType() {
		return engineType;
	}

	public void setEngineType(int engineType) {
		this.engineType = engineType;
	}

	/**
	 * Text conversion shows only carType; while it is unset, toString returns null and string
	 * concatenation prints "null".
	 */
	@Override
	public String toString() {
		return carType;
	}
}
