/*
 * Last step of the country, province and city picker. It receives the chosen country, the province
 * and the city list through the intent, shows the cities sorted, and on a tap saves the full area
 * on the server. When the stored user area already matches, or the save succeeds, it closes all
 * three picker screens together. If the save fails, it stays open for another choice.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends SearchSortListActivity<RegionEntity> {
	private PersonalLogic personalLogic;
	private RegionEntity countryRegion;
	private RegionEntity provinceRegion;
	private UserInfoManager userInfoManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSortView(R.drawable.six_back, R.string.select_city, R.string.search);
		personalLogic = new PersonalLogic(this);
		userInfoManager = UserInfoManager.getInstance();
		// These extras come from the province screen: "data" is the country, "data1" the province
		// and "datas" the city list. The list must be present, or the sort fails.
		countryRegion = (RegionEntity) getIntent().getSerializableExtra("data");
		provinceRegion = (RegionEntity) getIntent().getSerializableExtra("data1");
		ArrayList<RegionEntity> datas = (ArrayList<RegionEntity>) getIntent().getSerializableExtra("datas");
		Collections.sort(datas);
		adapter = new CCPSortAdapter(this, datas);
		setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		RegionEntity cityRegion = adapter.getItem(position);
		UserInfo userInfo = userInfoManager.getUserInfoAndCheck();
		// Without user info the tap is ignored.
		if (userInfo == null){
			return;
		}
		String country = userInfo.country;
		String province = userInfo.province;
		String city = userInfo.city;
		// When all three names equal the stored ones, nothing is sent and the picker just closes.
		if (country != null && country.equals(countryRegion.display) && province != null && province.equals(provinceRegion.display) && city != null && city.equals(cityRegion.display)) {
			finishActivity(SelectCountryActivity.class, SelectProvinceActivity.class, SelectCityActivity.class);
		} else {
			// The request carries the codes of all three levels.
			Map<String, String> map = new ArrayMap<>();
			map.put("ncode", countryRegion.ncode);
			map.put("pcode", provinceRegion.pcode);
			map.put("ccode", cityRegion.ccode);
			showProgressDialog(com.chad.library.R.string.loading, null);
			personalLogic.setUserArea(map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
				@Override
				public void onResponse(ServerBean<String> bean) {
					// UI work is posted to the main thread, and the progress dialog is dismissed
					// on both outcomes.
					runOnUiThread(() -> {
						dismissProgressDialog();
						if (bean.isSuc()) {
							showToast(R.string.change_area_success);
							// Local user info changes only after the server confirms, so a failed
							// save leaves it as it was.
							userInfoManager.setCountry(countryRegion.display, countryRegion.ncode);
							userInfoManager.setProvince(provinceRegion.display);
							userInfoManager.setCity(cityRegion.display);

							finishActivity(SelectCountryActivity.class, SelectProvinceActivity.class, SelectCityActivity.class);
						} else {
							showToast(R.string.change_area_failed);
						}
					});
				}
			});
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected void filterData(String key) {
		List<RegionEntity> filterData;
		// An empty query restores the full source list. Otherwise a row is kept when its name
		// contains the query ignoring case (e.g. "york" matches "New York") or when the getPingYin
		// form of its name starts with the query. Filtering always starts from getSourceData, so
		// deleting characters widens the result again.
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
