/*
 * Holds the free-user flag and the list of control packages, with a check that treats a null list
 * the same as an empty one.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import java.io.Serializable;
import java.util.List;

public class VehicleControlInfo implements Serializable {

	private static final long serialVersionUID = -2581798101934529397L;

	/**
	 * 是否免费，0：未免费，1：免费用户(免费可以隐藏互联互通)
	 */
	public int is_free;
	
	public List<VehicleControlGroupInfo> control_item;

	public boolean itemsIsEmpty(){
		return control_item == null || control_item.isEmpty();
	}
}
