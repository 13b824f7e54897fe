/*
 * Loads vehicle consultation search labels through the base logic, using
 * "maintenance.search_lable" as action and cache key.
 */
package com.renvenix.golo3.business.logic.search;

import android.content.Context;

public class VehicleConsulatationSearchConditionLogic extends SearchConditionBaseLogic {

    public VehicleConsulatationSearchConditionLogic(Context context) {
        super(context, "maintenance.search_lable");
    }

}
