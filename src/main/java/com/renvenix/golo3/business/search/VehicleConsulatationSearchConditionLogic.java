/*
 * Search-condition logic whose request action and cache key are both the consultation search
 * constant.
 */
package com.renvenix.golo3.business.search;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;

public class VehicleConsulatationSearchConditionLogic extends SearchConditionBaseLogic {

	public VehicleConsulatationSearchConditionLogic(Context context) {
		super(context, InterfaceConfig.CONSULATATION_SEARCH);
	}

}
