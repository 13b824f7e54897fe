/*
 * Sets up the search-condition logic with the "maintenance.search_lable" request name.
 */
package com.renvenix.golo3.business.logic.consultation;

import android.content.Context;

import com.renvenix.golo3.business.logic.search.SearchConditionBaseLogic;

/**
 * 车辆咨询检车帅选
 */
public class SearchCondition4VehicleConsulatLogic extends SearchConditionBaseLogic {

    public SearchCondition4VehicleConsulatLogic(Context context) {
        super(context, "maintenance.search_lable");
    }
}
