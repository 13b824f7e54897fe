/*
 * Keyword search screen for vehicle posts, built on SearchBaseActivity with a vehicle-post
 * condition logic. An advanced search opens the result screen and passes the name, filter and
 * label as extras. Tapping the "brand_id" condition opens the brand picker, and the picked series
 * becomes an extra search condition.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.interfaces.search.model.SearchCondition;
import com.renvenix.golo3.business.logic.search.VehicleConsulatationSearchConditionLogic;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.search.SearchBaseActivity;

/**
 * 功能：汽车资讯--关键字搜索
 */
public class VehicleConsultationSearchActivity extends SearchBaseActivity {

    /**
     * Request code that links the brand picker's result back to onActivityResult.
     */
    private final static int SELECT_CAR_BRAND = 0x11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchView(R.string.vehicleConsultation_search_input, new VehicleConsulatationSearchConditionLogic(this));
    }

    @Override
    protected void loadSearchData() {
        super.loadSearchData();
    }

    @Override
    protected void advancedSearchAction(String name, String filter, String lable) {
        super.advancedSearchAction(name, filter, lable);
        L.d("VehicleConsultationSearchActivity", "advancedSearchAction", filter + "         " + lable);
        // These extra keys are read by VehicleConsultationSearchResultActivity, which parses
        // search_lable as a JSON object of parameters.
        Intent intent = new Intent(this, VehicleConsultationSearchResultActivity.class);
        intent.putExtra("search_lable", lable);
        intent.putExtra("search_filter", filter);
        intent.putExtra("search_name", name);
        startActivity(intent);
    }

    @Override
    protected void commonSearchViewOnLink(String key, int type, int index) {
        super.commonSearchViewOnLink(key, type, index);
        // Only the "brand_id" key opens a picker; other keys get just the base class behaviour.
        if (!StringUtils.isEmpty(key)) {
            switch (key) {
                case "brand_id":
                    startActivityForResult(new Intent(VehicleConsultationSearchActivity.this, CarBrandActivity.class), SELECT_CAR_BRAND);
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as leaving the picker with back, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CAR_BRAND:
                    CarSeries carSeries = (CarSeries) data.getSerializableExtra("data");
                    CarSeries parentCarSeries = (CarSeries) data.getSerializableExtra("data_parent");
                    SearchCondition condition = new SearchCondition();
                    // When the picker returns no parent series, the picked series' id and name are
                    // used; otherwise the parent's id and name are used.
                    if (parentCarSeries == null) {//车系为空
                        condition.id = carSeries.detailId;
                        condition.name = carSeries.carSeriesName;
                    } else {
                        condition.id = parentCarSeries.detailId;
                        condition.name = parentCarSeries.carSeriesName;
                    }
                    setOtherLinkSearchCondition(condition);
                    break;
            }
        }
    }
}
