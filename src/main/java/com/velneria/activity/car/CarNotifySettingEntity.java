/*
 * Holds one notification setting: its item id, remark, delivery flags (message, SMS, call, plus
 * set flags) and a value string. Two entries are equal only when their item ids match.
 * getRemarkText decorates the remark from the value for two specific item ids.
 */
package com.velneria.activity.car;

import com.renvenix.golo3.general.expand.ExpandItem;

import java.util.Objects;

public class CarNotifySettingEntity extends ExpandItem {
	private static final long serialVersionUID = -5604207711406612724L;
	public int item_id;
	public String remark;
	public int is_msg;
	public int is_sms;
	public int is_call;
	public int is_set_msg;
	public int is_set_sms;
	public int is_set_call;
	public String value;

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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * If the value cannot be parsed, including a null value, the exception is caught and the plain
	 * remark is returned. For item 2, values below 100 are shifted up, e.g. "20" gives "(120.0℃)",
	 * and values from 100 upward are shown as given. For item 15, values up to 1 get the 高 suffix,
	 * values above 2 get 低 and values in between (e.g. 1.5) get 中. A value of 0 returns the plain
	 * remark for both ids.
	 */
	public String getRemarkText(){
		try {
			double data = Double.parseDouble(value);
			switch (item_id){
				case 2:
					if(data == 0)
						return remark;
					else if(data < 100)
						return remark + "   (" + (data + 100) + "℃)";
					else
						return remark + "   (" + value + "℃)";
				case 15:
					if(data == 0)
						return remark;
					else if(data<= 1)
						return remark + "   (G-sensor高)";
					else if(data > 2)
						return remark + "   (G-sensor低)";
					else
						return remark + "   (G-sensor中)";
			}
			return remark;
		}catch (Exception e){
			return remark;
		}
	}

	/**
	 * Only item_id is compared, so entries with the same id but different flags are equal and
	 * collapse to one in hash-based collections.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CarNotifySettingEntity that = (CarNotifySettingEntity) o;
		return item_id == that.item_id;
	}

	@Override
	public int hashCode() {
		return Objects.hash(item_id);
	}
}
