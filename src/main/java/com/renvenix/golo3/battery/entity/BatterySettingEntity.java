/*
 * Serializable battery setting: type name and id, standard name and id, and rated capacity as
 * text.
 */
package com.renvenix.golo3.battery.entity;

import java.io.Serializable;

public class BatterySettingEntity implements Serializable {

	private static final long serialVersionUID = -1080490000648985249L;

	public int type_name_id;

	public String type_name;

	public String standar_name;

	public int standar_name_id;

	public String ratecapactiy;

}
