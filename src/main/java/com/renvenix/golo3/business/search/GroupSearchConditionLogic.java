/*
 * Search-condition logic whose request action and cache key are both the group search label.
 */
package com.renvenix.golo3.business.search;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;

public class GroupSearchConditionLogic extends SearchConditionBaseLogic {

	public GroupSearchConditionLogic(Context context) {
		super(context, InterfaceConfig.GROUP_SEARCH_LABEL);
	}

}
