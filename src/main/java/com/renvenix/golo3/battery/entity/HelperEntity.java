/*
 * Serializable record pairing a numeric type and its name with a key and value.
 */
package com.renvenix.golo3.battery.entity;

import java.io.Serializable;

public class HelperEntity implements Serializable {

	private static final long serialVersionUID = -2213580067118686451L;
	
	public int type;
	public String type_name;
	public String key;
	public String value;
}
