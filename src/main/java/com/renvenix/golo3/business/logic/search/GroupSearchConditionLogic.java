/*
 * Loads group search labels through the base logic, using "group.search_lable" as request action
 * and cache key.
 */
package com.renvenix.golo3.business.logic.search;

import android.content.Context;

public class GroupSearchConditionLogic extends SearchConditionBaseLogic {

    public GroupSearchConditionLogic(Context context) {
        super(context, "group.search_lable");
    }

}
