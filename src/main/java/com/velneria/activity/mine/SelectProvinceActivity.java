/*
 * Middle step of the area picker. It gets the chosen country and its provinces from the intent
 * and, on a tap, asks for that province's cities. A city list opens the city screen with the
 * country, the province and the cities. A -9996 answer makes country plus province the user's
 * area, saved unless both already match the stored values, and then all picker screens close.
 * Other failures show a load-failure toast.
 */
package com.velneria.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.RegionEntity;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PinYinUtils;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectProvinceActivity extends SearchSortListActivity<RegionEntity> {
    private RegionEntity selectCountry;
    private PersonalLogic personalLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSortView(R.drawable.six_back, R.string.select_province, R.string.search);
        personalLogic = new PersonalLogic(context);
        // "data" and "datas" come from the country screen. The list must be present, because it is
        // sorted right away.
        selectCountry = (RegionEntity) getIntent().getSerializableExtra("data");
        ArrayList<RegionEntity> datas = (ArrayList<RegionEntity>) getIntent().getSerializableExtra("datas");
        Collections.sort(datas);
        adapter = new CCPSortAdapter(this, datas);
        setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionEntity proviceRegion = adapter.getItem(position);
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("lan", Locale.getDefault().getLanguage());
        map1.put("pcode", proviceRegion.pcode);
        personalLogic.getAllCity(map1, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> bean) {
                runOnUiThread(() -> {
                    if (bean.isSuc()) {
                        dismissProgressDialog();
                        List<RegionEntity> datas = bean.getData();
                        Collections.sort(datas);
                        Bundle bundle = new Bundle();
                        // The country goes under "data" and the province under "data1", the keys
                        // the city screen reads.
                        bundle.putSerializable("data", selectCountry);
                        bundle.putSerializable("data1", proviceRegion);
                        // Wrapping in an ArrayList keeps the extra Serializable, so the city
                        // screen can cast it back.
                        bundle.putSerializable("datas", new ArrayList<>(datas));
                        showActivity(SelectCityActivity.class, bundle);
                    } else {
                        if (bean.getCode() == -9996) {//表示该省没有下一级
                            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
                            if(userInfo == null){
                                return;
                            }
                            String country = userInfo.country;
                            String province = userInfo.province;
                            // A save is sent when either stored name is empty or differs from the
                            // selection. For example, a matching country with a different province
                            // still triggers a save; when both match, nothing is sent.
                            if (StringUtils.isEmpty(country) || !country.equals(selectCountry.display) || StringUtils.isEmpty(province) || !province.equals(proviceRegion.display)) {
                                Map<String, String> map = new ArrayMap<>();
                                // Country and province codes are sent with no city code, since
                                // this province has no city level.
                                map.put("ncode", selectCountry.ncode);
                                map.put("pcode", proviceRegion.pcode);
                                personalLogic.setUserArea(map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                                    @Override
                                    public void onResponse(ServerBean<String> bean) {
                                        runOnUiThread(() -> {
                                            dismissProgressDialog();
                                            if (bean.isSuc()) {
                                                showToast(R.string.change_area_success);
                                                // The local country and province are updated only
                                                // after the server accepts; the stored city is left
                                                // as it was.
                                                UserInfoManager.getInstance().setCountry(selectCountry.display, selectCountry.ncode);
                                                UserInfoManager.getInstance().setProvince(proviceRegion.display);
                                                // finishActivity closes the whole picker stack,
                                                // including the country screen below this one.
                                                finishActivity(SelectCountryActivity.class, SelectProvinceActivity.class, SelectCityActivity.class);
                                            } else {
                                                showToast(R.string.change_area_failed);
                                            }
                                        });
                                    }
                                });
                            } else {
                                // The area is already stored, so the picker closes without a
                                // request.
                                finishActivity(SelectCountryActivity.class, SelectProvinceActivity.class, SelectCityActivity.class);
                            }
                        } else {
                            // Any other error keeps the list open so another province can be
                            // tried.
                            dismissProgressDialog();
                            showToast(R.string.load_failure);
                        }
                    }
                });
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void filterData(String key) {
        List<RegionEntity> filterData;
        // An empty query restores the full list. Otherwise a row is kept when its name contains
        // the query ignoring case or when its getPingYin form starts with the query. Filtering
        // always works from the source list, not from the rows currently shown.
        if (TextUtils.isEmpty(key)) {
            filterData = adapter.getSourceData();
        } else {
            filterData = new ArrayList<>();
            List<RegionEntity> sourceData = adapter.getSourceData();
            for (RegionEntity regionEntity : sourceData) {
                String display = regionEntity.display;
                //名称匹配上 或者 名称汉字转拼音 匹配上
                if (display.toLowerCase().contains(key.toLowerCase()) || PinYinUtils.getPingYin(display.toLowerCase()).startsWith(key.toLowerCase())) {
                    filterData.add(regionEntity);
                }
            }
        }
        adapter.updateListView(filterData);
    }
}
