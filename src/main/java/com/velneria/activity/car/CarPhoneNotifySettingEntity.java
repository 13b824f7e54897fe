/*
 * One notification setting row, keyed by item_id, holding a remark, a numeric value and integer
 * flags per channel plus matching is_set flags. It extends ExpandItem so PhoneCarNotifyBase can
 * hold it as a child, and it is serializable through that base. Equality and hashing use item_id
 * alone, which lets PhoneCarNotifyBase.getCheckItems find and skip the item being changed.
 */
package com.velneria.activity.car;

import com.renvenix.golo3.expand.ExpandItem;

import java.util.Objects;

public class CarPhoneNotifySettingEntity extends ExpandItem {
	private static final long serialVersionUID = -5604207711406612724L;
	private int item_id;
	private String remark;
	/**
	 * PhoneCarNotifyBase.getCheckItems counts other children whose value is above zero, and
	 * includes the item being changed only when its value is exactly zero.
	 */
	private int value;
	private int is_sms;
	private int is_call;
	/** 是否需要进行设置 */
	private int is_set_msg;
	private int is_set_sms;
	private int is_set_call;

	private int is_msg;

	public int getItem_id() {
		return item_id;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIs_msg() {
		return is_msg;
	}

	public void setIs_msg(int is_msg) {
		this.is_msg = is_msg;
	}

	public int getIs_sms() {
		return is_sms;
	}

	public void setIs_sms(int is_sms) {
		this.is_sms = is_sms;
	}

	public int getIs_call() {
		return is_call;
	}

	public void setIs_call(int is_call) {
		this.is_call = is_call;
	}

	public int getIs_set_msg() {
		return is_set_msg;
	}

	public void setIs_set_msg(int is_set_msg) {
		this.is_set_msg = is_set_msg;
	}

	public int getIs_set_sms() {
		return is_set_sms;
	}

	public void setIs_set_sms(int is_set_sms) {
		this.is_set_sms = is_set_sms;
	}

	public int getIs_set_call() {
		return is_set_call;
	}

	public void setIs_set_call(int is_set_call) {
		this.is_set_call = is_set_call;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		// Two entities with the same item_id are equal even when value, remark or any flag
		// differs.
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals
		// an instance of this class.
		if (o == null || getClass() != o.getClass()) return false;
		CarPhoneNotifySettingEntity that = (CarPhoneNotifySettingEntity) o;
		return item_id == that.item_id;
	}

	@Override
	public int hashCode() {
		// Hashes only item_id, matching equals, so equal items land in the same hash bucket.
		return Objects.hash(item_id);
	}
}
