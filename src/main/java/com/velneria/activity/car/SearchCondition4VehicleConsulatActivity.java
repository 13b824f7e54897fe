/*
 * Sets up a search screen with a vehicle-consultation input hint and its logic object, then reacts
 * to three callbacks from the base search activity. An advanced-search choice is passed as intent
 * extras to the result activity. A link whose key is "brand_id" opens the brand picker for a
 * result. The picked brand comes back through onActivityResult and is handed to the base class as
 * the condition for that link. The request code ties the picker launch to the branch that handles
 * its result.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.interfaces.search.model.SearchCondition;
import com.renvenix.golo3.business.logic.consultation.SearchCondition4VehicleConsulatLogic;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.search.SearchBaseActivity;

/**
 * 车品牌搜索界面
 */
public class SearchCondition4VehicleConsulatActivity extends SearchBaseActivity {

    /**
     * 选择车品牌的请求码
     */
    private final static int SELECT_CAR_BRAND = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchView(R.string.vehicleConsultation_search_input_hint,
                new SearchCondition4VehicleConsulatLogic(this));
    }

    /**
     * 高级搜索页面 expandList
     */
    @Override
    protected void advancedSearchAction(String group, String childFilter,
                                        String word) {
        super.advancedSearchAction(group, childFilter, word);
        L.d("SearchCondition4VehicleConsulatActivity", "advancedSearchAction", childFilter + word);
        Intent intent = new Intent(this,
                VehicleConsultationSearchResultActivity.class);
        // The three extras carry the word, the child filter and the group name under fixed keys,
        // which the result activity must read with the same names.
        intent.putExtra("search_lable", word);
        intent.putExtra("search_filter", childFilter);
        intent.putExtra("search_name", group);
        startActivity(intent);
    }

    /**
     * 打开车品牌选择界面
     */
    @Override
    protected void commonSearchViewOnLink(String key, int actionId, int type) {

        super.commonSearchViewOnLink(key, actionId, type);
        // Only the key "brand_id" opens the picker; any other key gets only the base-class
        // handling.
        if(!StringUtils.isEmpty(key) && key.equals("brand_id")) {
            Intent mIntent = new Intent(this, CarBrandActivity.class);
            // The request code SELECT_CAR_BRAND is what routes the picker's reply to the matching
            // case in onActivityResult.
            startActivityForResult(mIntent, SELECT_CAR_BRAND);
        }
    }

    /**
     * 设置车品牌的id，与@serverkey="brand_id"相对应
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker, meaning any result code other than RESULT_OK, leaves the current
        // condition unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case SELECT_CAR_BRAND:
                    // 取得车品牌id
                    CarSeries carBrand = (CarSeries) intent
                            .getSerializableExtra("data");
                    CarSeries carBrandParent = (CarSeries) intent
                            .getSerializableExtra("data_parent");
                    SearchCondition condition = new SearchCondition();
                    // When the picker also returns a parent series, the parent's id and name win
                    // over the picked item, so choosing a sub-entry still searches by its parent
                    // brand.
                    if (carBrandParent == null) {
                        condition.id = carBrand.carSeriesId;
                        condition.name = carBrand.carSeriesName;
                    } else {
                        condition.id = carBrandParent.carSeriesId;
                        condition.name = carBrandParent.carSeriesName;
                    }
                    setOtherLinkSearchCondition(condition);
                    break;
                default:
                    break;
            }
        }
    }
}
