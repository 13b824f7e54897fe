/*
 * Fetches the available consultation search conditions by handing the search-condition endpoint to
 * the search-condition base logic, adding no behaviour of its own.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.business.search.SearchConditionBaseLogic;
import com.renvenix.golo3.config.InterfaceConfig;

/**
 * 获取可用的查询条件
 */
public class SearchCondition4VehicleConsulatLogic extends SearchConditionBaseLogic{

	public SearchCondition4VehicleConsulatLogic(Context context) {
		super(context, InterfaceConfig.CONSULATATION_SEARCH);
	}

}
