package com.renvenix.golo3.business.logic.vehicle;

import com.renvenix.golo3.general.expand.ExpandBaseItem;
import com.renvenix.golo3.general.expand.ExpandItem;

import java.util.List;

/**
 * 保养周期分组(golo_car.get_maintain_list)，子项为该组的保养项目
 */
public class MaintenanceCyle extends ExpandBaseItem<MaintenanceCyle.SublistBean> {

	private static final long serialVersionUID = 1L;

	/** 分组名称 */
	public String name;
	public List<SublistBean> sublist;

	public List<SublistBean> getSublist() {
		return sublist;
	}

	/**
	 * 按保养项目id查找，没有时返回 null
	 */
	public SublistBean getChild(int id) {
		if (sublist != null) {
			for (SublistBean bean : sublist) {
				if (bean.id == id) {
					return bean;
				}
			}
		}
		return null;
	}

	/**
	 * 保养项目
	 */
	public static class SublistBean extends ExpandItem {

		private static final long serialVersionUID = 1L;

		public int id;
		public String item_name;
		/** 说明 */
		public String item_explain;
		/** 保养周期里程 */
		public double mileage;
	}
}
