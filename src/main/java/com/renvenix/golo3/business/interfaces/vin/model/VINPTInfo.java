/*
 * Holds a serializable maintenance-item record from the VIN maintenance query, with three String
 * fields and plain accessors.
 */
package com.renvenix.golo3.business.interfaces.vin.model;

import java.io.Serializable;

public class VINPTInfo implements Serializable {

	private static final long serialVersionUID = -3325526823052335840L;

	/* 保养项目代码 */
	private String byxmdm;
	
	/**
	 * bydz is stored as given, and nothing relates it to byxmdm.
	 */
	private String bydz;
	
	/* 备注 */
	private String remake;


	/**
	 * Getters return null for any field the response did not set.
	 */
	public String getByxmdm() {
		return byxmdm;
	}

	public void setByxmdm(String byxmdm) {
		this.byxmdm = byxmdm;
	}

	public String getBydz() {
		return bydz;
	}

	public void setBydz(String bydz) {
		this.bydz = bydz;
	}

	public String getRemake() {
		return remake;
	}

	public void setRemake(String remake) {
		this.remake = remake;
	}
}
