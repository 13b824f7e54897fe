/*
 * Serializable holder pairing a list of CarNotifySettingEntity types with a list of integer item
 * ids; it only stores and returns the lists it is given, without copying or checking them.
 */
package com.velneria.activity.car;

import java.io.Serializable;
import java.util.List;

public class CarNotifyBase implements Serializable {

	private static final long serialVersionUID = -1021933773418112841L;
	private List<CarNotifySettingEntity> types;
	private List<Integer> set_item_ids;

	public List<CarNotifySettingEntity> getTypes() {
		return types;
	}

	public void setTypes(List<CarNotifySettingEntity> types) {
		this.types = types;
	}

	public List<Integer> getSet_item_ids() {
		return set_item_ids;
	}

	public void setSet_item_ids(List<Integer> set_item_ids) {
		this.set_item_ids = set_item_ids;
	}

}
