/*
 * Holds one fuel grade option, and toString returns name so list widgets that show the object
 * display that name.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;

/**
 * 油品类型(bluetooth.get_oil_type)
 */
public class OilType implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	/** 名称，如 92#、0# */
	public String name;
	/** 0:通用 1:乘用车 2:商用车 */
	public int type;
	/** 1:默认油品 */
	public int is_default;

	/**
	 * 选择列表中显示名称
	 */
	@Override
	public String toString() {
		return name;
	}
}
