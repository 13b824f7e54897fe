/*
 * Loads repair shop search labels through the base logic, using "shop.search_lable" as action and
 * cache key.
 */
package com.renvenix.golo3.business.logic.search;

import android.content.Context;

public class MaintenanceShopSearchConditionLogic extends SearchConditionBaseLogic {

    public MaintenanceShopSearchConditionLogic(Context context) {
        super(context, "shop.search_lable");
    }

}
