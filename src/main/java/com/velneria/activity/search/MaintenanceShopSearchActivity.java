/*
 * Search screen for repair shops, built on the shared search base. It installs the shop
 * search-condition logic and sends advanced searches to a result screen as three string extras.
 * The brand link condition opens a brand picker, and the picker's result comes back as a
 * SearchCondition through setOtherLinkSearchCondition. A brand choice therefore flows from the
 * picker, through onActivityResult, into the base search state.
 */
package com.velneria.activity.search;

import android.content.Intent;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.interfaces.search.model.SearchCondition;
import com.renvenix.golo3.business.logic.search.MaintenanceShopSearchConditionLogic;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.search.SearchBaseActivity;
import com.velneria.activity.car.CarBrandActivity;

/**
 * 维修店搜索Activity
 *
 */
public class MaintenanceShopSearchActivity extends SearchBaseActivity {

    /**
     * Request code that ties the brand picker launch to its result in onActivityResult.
     */
    private static final int SELECT_CAR_BRAND = 0x11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchView(R.string.vehicleConsultation_search_input, new MaintenanceShopSearchConditionLogic(this));
    }

    @Override
    protected void loadSearchData() {
        super.loadSearchData();
    }

    /**
     * 高级搜索页面搜索布局
     * 进入搜索结果Activity
     */
    @Override
    protected void advancedSearchAction(String searchName, String searchFilter, String searchLable) {
        super.advancedSearchAction(searchName, searchFilter, searchLable);
        L.d("VehicleConsultationSearchActivity", "advancedSearchAction", searchFilter + "         " + searchLable);
        Intent intent = new Intent(this, MaintenanceShopSearchResultActivity.class);
        // Each value travels under its own string key, and the receiving screen has to read these
        // exact keys.
        intent.putExtra("search_lable", searchLable);
        intent.putExtra("search_filter", searchFilter);
        intent.putExtra("search_name", searchName);
        startActivity(intent);
    }

    @Override
    protected void commonSearchViewOnLink(String key, int setItemPosition, int linkItemPosition) {
        super.commonSearchViewOnLink(key, setItemPosition, linkItemPosition);
        // Only the link condition keyed brand_id opens the picker; any other key gets just the
        // superclass handling.
        if (!StringUtils.isEmpty(key) && key.equals("brand_id")) {
            startActivityForResult(new Intent(this, CarBrandActivity.class), SELECT_CAR_BRAND);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the search conditions unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_CAR_BRAND) {
            CarSeries series = (CarSeries) data.getSerializableExtra("data");
            CarSeries parent = (CarSeries) data.getSerializableExtra("data_parent");
            SearchCondition searchCondition = new SearchCondition();
            // When the picker also returns a parent entry, the parent's id and name win over the
            // selected series. For example, a series picked under parent P yields a condition with
            // P's id and name.
            if (parent == null) {
                searchCondition.id = series.detailId;
                searchCondition.name = series.carSeriesName;
            } else {
                searchCondition.id = parent.detailId;
                searchCondition.name = parent.carSeriesName;
            }
            setOtherLinkSearchCondition(searchCondition);
        }
    }
}
