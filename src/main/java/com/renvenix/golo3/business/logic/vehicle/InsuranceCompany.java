package com.renvenix.golo3.business.logic.vehicle;

import java.io.Serializable;

/**
 * 保险公司(mine_car.query_insurance_company_list)
 */
public class InsuranceCompany implements Serializable {

	private static final long serialVersionUID = 1L;

	private String company_id;
	private String company_name;

	public String getCompany_id() {
		return company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	/**
	 * 选择列表和条目中显示名称
	 */
	@Override
	public String toString() {
		return company_name;
	}
}
