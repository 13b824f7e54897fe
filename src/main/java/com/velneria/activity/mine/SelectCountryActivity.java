/*
 * First step of the area picker. It loads all countries for the device language, shows them
 * sorted, and on a tap asks for that country's provinces. If provinces come back, it opens the
 * province screen with the country and the list. If the server answers -9996, it saves the country
 * alone as the user's area (unless that country is already stored) and closes. Other failures show
 * a load-failure toast and keep the list open.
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

public class SelectCountryActivity  extends SearchSortListActivity<RegionEntity> {
    private PersonalLogic personalLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSortView(R.drawable.six_back, R.string.countrylist_select, R.string.search);
        personalLogic = new PersonalLogic(this);
        // The adapter stays null until this request answers, which is why filterData checks for
        // null.
        requestData();
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionEntity countryRegion = adapter.getItem(position);
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("lan", Locale.getDefault().getLanguage());
        map1.put("ncode", countryRegion.ncode);
        personalLogic.getAllProvince(map1, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> bean) {
                runOnUiThread(() -> {
                    // Each branch handles the progress dialog itself; on success it is dismissed
                    // before the province screen opens.
                    if (bean.isSuc()) {
                        dismissProgressDialog();
                        List<RegionEntity> datas = bean.getData();
                        Collections.sort(datas);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", countryRegion);
                        // Copying into an ArrayList makes the extra Serializable whatever List
                        // type the response holds, and the province screen casts it back to
                        // ArrayList.
                        bundle.putSerializable("datas", new ArrayList<>(datas));
                        showActivity(SelectProvinceActivity.class, bundle);
                    } else {
                        if (bean.getCode() == -9996) {//表示该国家没有下一级
                            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
                            if (userInfo == null){
                                return;
                            }
                            String country = userInfo.country;
                            // The country becomes the whole area. It is saved only when the stored
                            // country is empty or differs from the tapped one; otherwise the
                            // screen just closes.
                            if (StringUtils.isEmpty(country) || !country.equals(countryRegion.display)) {
                                Map<String, String> map = new ArrayMap<>();
                                // Only the country code is sent, since this country has no
                                // province to include.
                                map.put("ncode", countryRegion.ncode);
                                personalLogic.setUserArea(map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                                    @Override
                                    public void onResponse(ServerBean<String> bean) {
                                        runOnUiThread(() -> {
                                            dismissProgressDialog();
                                            if (bean.isSuc()) {
                                                showToast(R.string.change_area_success);
                                                // The local country name and code are updated only
                                                // after the server accepts the change.
                                                UserInfoManager.getInstance().setCountry(countryRegion.display, countryRegion.ncode);
                                                finish();
                                            } else {
                                                showToast(R.string.change_area_failed);
                                            }
                                        });
                                    }
                                });
                            } else {
                                finish();
                            }
                        } else {
                            // Any other error keeps the list open so another country can be tried.
                            dismissProgressDialog();
                            showToast(R.string.load_failure);
                        }
                    }
                });
            }
        });

    }

    /**
     * Loads the country list once at start. On success it creates and attaches the adapter; on
     * failure only a toast is shown and no adapter is set.
     */
    private void requestData() {
        showLoadView(com.chad.library.R.string.loading);
        Map<String, String> map = new ArrayMap<>();
        map.put("lan", Locale.getDefault().getLanguage());
        personalLogic.getAllNations(map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<RegionEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<RegionEntity>> bean) {
                runOnUiThread(() -> {
                    dismissLoadView();
                    if (bean.isSuc()) {
                        List<RegionEntity> datas = bean.getData();
                        Collections.sort(datas);
                        adapter = new CCPSortAdapter(SelectCountryActivity.this, datas);
                        setAdapter(adapter);
                    } else {
                        showToast(R.string.change_area_failed);
                    }
                });
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void filterData(String key) {
        // Typing before the countries arrive is ignored.
        if (adapter == null) {
            return;
        }
        List<RegionEntity> filterData;
        // An empty query shows all countries. Otherwise a name is kept when it contains the query
        // ignoring case or when its getPingYin form starts with the query. Each search starts from
        // the full source list, not from the rows currently shown.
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
