/*
 * Brand picker screen that returns the chosen brand to its caller. initViews inflates the layout,
 * wires the letter side bar and list clicks and registers for QUERY_BRAND. It must run before
 * loadCarBrand, because the delayed request uses vehicleLogic. The brand list is requested after
 * 500 ms; results arrive in onMessageReceive and fill or update VehicleCarBrandAdapter. Choosing a
 * child returns it as "data" with its group as "data_parent", while a group with no children is
 * returned alone as "data".
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBinding;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBrandActivity extends BaseActivity {

	private SixCarBrandLayoutBinding brandMainBinding;

	// 汽车品牌
	private VehicleLogic vehicleLogic;
	private VehicleCarBrandAdapter exAdapter;

	private String isOldString = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isOldString = getIntent().getStringExtra("isOld");
		initViews();
		loadCarBrand();
		// A non-empty "title" extra replaces the default select_brand title set in initViews.
		String title = getIntent().getStringExtra("title");
		if (title != null && !title.isEmpty()){
			resetTitleMiddleMenu(title);
		}
	}

	private void initViews(){
		brandMainBinding = DataBindingUtil.inflate(inflater, R.layout.six_car_brand_layout, null, false);
		initView(R.drawable.six_back, R.string.select_brand, brandMainBinding.getRoot());
		brandMainBinding.sidrbar.setTextView(brandMainBinding.dialog);
		brandMainBinding.sidrbar.setOnTouchingLetterChangedListener(s -> {
			// Letter touches before the first result arrives are ignored.
			if (exAdapter == null) {
				return;
			}
			// 该字母首次出现的位置
			int position = exAdapter.getPositionForSection(s.charAt(0));
			// -1 means no brand starts with that letter, so the list stays where it is.
			if (position != -1) {
				brandMainBinding.expandlistview.setSelection(position);
			}
		});

		brandMainBinding.expandlistview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			selectChildBrand(groupPosition, childPosition);
			// Returning false leaves the list's own click handling in place.
			return false;
		});
		// 设置各个分组的点击监听
		brandMainBinding.expandlistview.setOnGroupClickListener((parent, v, groupPosition, id) -> {
			int count = exAdapter.getChildrenCount(groupPosition);
			// A group with no children counts as a final choice. Groups with children fall through
			// to false so the list expands them.
			if (count == 0) {
				CarSeries set = (CarSeries) exAdapter.getGroup(groupPosition);
				Intent in = new Intent();
				in.putExtra("data", set);
				finishActivityForResultBack(in);
			}
			return false;
		});

		vehicleLogic = VehicleLogic.getInstance();
		vehicleLogic.addListener(this, VehicleLogic.QUERY_BRAND);
	}

	private void selectChildBrand(int groupPosition, int childPosition){
		CarSeries brand_child = (CarSeries) exAdapter.getChild(groupPosition, childPosition);
		Intent intent = new Intent();
		intent.putExtra("data", brand_child);
		intent.putExtra("data_parent", (CarSeries) exAdapter.getGroup(groupPosition));
		finishActivityForResultBack(intent);
	}

	private void loadCarBrand(){
		Map map = new HashMap();
		map.put("lan_id_or_name", Utils.getRequestLanguage());
		map.put("is_abroad", "0");
		// Each retry from the failure view comes through here again, showing the loader and
		// scheduling a fresh delayed request.
		showLoadView(com.chad.library.R.string.loading);
		// 延时获取汽车品牌
		ApplicationConfig.handler.postDelayed(() -> vehicleLogic.getCarBrandList(map), 500);
	}

	@Override
	public void onMessageReceive(Object sender, int messageType, Object... param) {
		super.onMessageReceive(sender, messageType, param);
		if (sender instanceof VehicleLogic){
			switch (messageType) {
				case VehicleLogic.QUERY_BRAND:
					ServerBean bean = (ServerBean) param[0];
					if (bean.isSuc()){
						dismissLoadView();
						// A success with no data hides the loader but leaves the list unchanged.
						if (bean.getData() != null){
							refreshAdapter((List<CarSeries>) bean.getData());
						}
					} else {
						loadFail(new LoadFailView.Builder(this).errorMsg(bean.showMsg())
							.errorBtnMsg(R.string.again_try_click).onCLick((v) -> loadCarBrand()).build());
					}
					break;
			}
		}
	}

	private void refreshAdapter(List<CarSeries> data){
		// The first result creates and attaches the adapter; later results update it in place.
		if (exAdapter == null) {
			exAdapter = new VehicleCarBrandAdapter(context, data);
			brandMainBinding.expandlistview.setAdapter(exAdapter);
		} else {
			exAdapter.update(data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in initViews.
		if (vehicleLogic != null)
			vehicleLogic.removeListener(this);
	}

}
