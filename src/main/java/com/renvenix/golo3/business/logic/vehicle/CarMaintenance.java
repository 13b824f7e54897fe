package com.renvenix.golo3.business.logic.vehicle;

import java.io.Serializable;

/**
 * 保养记录(golo_car.get_maintain_record_by_time 中的一条)，字段由 MyReflectUtils.json2Object 按 json 键填充
 */
public class CarMaintenance implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 记录id */
	private String id;
	/** 保养日期 yyyy-MM-dd */
	private String date;
	/** 保养里程 */
	private String mileage;
	/** 保养费用 */
	private String price;
	/** 保养项目名称 */
	private String items;
	/** 保养项目id，逗号分隔 */
	private String itemids;

	public String getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMileage() {
		return mileage;
	}

	public String getPrice() {
		return price;
	}

	public String getItems() {
		return items;
	}

	public String getItemids() {
		return itemids;
	}

	/**
	 * 同一条记录(id 相同)视为相等，重复加载时不会重复显示
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CarMaintenance) || id == null) {
			return false;
		}
		return id.equals(((CarMaintenance) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
