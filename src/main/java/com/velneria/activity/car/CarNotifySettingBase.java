/*
 * An expandable-list group that holds a type name and its list of notification setting entries; it
 * is Serializable so groups can be passed as a whole.
 */
package com.velneria.activity.car;

import com.renvenix.golo3.general.expand.ExpandBaseItem;

import java.io.Serializable;
import java.util.List;

public class CarNotifySettingBase extends ExpandBaseItem<CarNotifySettingEntity> implements Serializable {
	private static final long serialVersionUID = 6382867308772383412L;
	private String typeName;
	private List<CarNotifySettingEntity> items;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public List<CarNotifySettingEntity> getItems() {
		return items;
	}

	public void setItems(List<CarNotifySettingEntity> items) {
		this.items = items;
	}

	/**
	 * A null list and an empty list both count as having no children.
	 */
	public boolean isChildsEmpty() {
		return items == null || items.isEmpty();
	}
}
