/*
 * Shows the device bound to the current vehicle and lets the user unbind it. onCreate takes the
 * vehicle from VehicleUtils.checkTransCarCord, registers with the shared VehicleLogic for actions
 * 64 and 67, builds five label rows and queries devices by the vehicle's serial number.
 * onMessageReceive fills the rows or shows a retry view when action 64 arrives, and closes the
 * screen after a successful action 67 that follows the unbind confirmation. onDestroy cancels
 * pending requests and removes the listener.
 */
package com.velneria.activity.car;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.interfaces.car.archives.model.Device;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.setting.activity.SerialNoTestLogic;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.view.load.LoadFailView;
import com.velneria.dock.FindDeviceDock;
import com.velneria.utils.VehicleUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceInfoActivity extends BaseActivity {
	private Vehicle vehicle;
	private FindDeviceDock deviceDock;
	private VehicleLogic vehicleLogic;
	/**
	 * Row ids start at 1000 and rise by one, so each row can be found again by id in refreshData.
	 */
	private static final int ID1 = 1000;
	private static final int ID2 = ID1 + 1;
	private static final int ID3 = ID2 + 1;
	private static final int ID4 = ID3 + 1;
	private static final int ID5 = ID4 + 1;
	private static final int ID6 = ID5 + 1;
	private List<BaseView> baseViews;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadData and the unbind dialog both read serial_no and mine_car_id from this vehicle.
		this.vehicle = VehicleUtils.checkTransCarCord(this);
		vehicleLogic = VehicleLogic.getInstance();
        // 64 and 67 are exactly the actions onMessageReceive handles; the registration is undone
        // in onDestroy.
        vehicleLogic.addListener1(this, 64, 67);
        deviceDock = new FindDeviceDock(this);
		initViews();
	}

	private void initViews() {
		// Inflated with no parent; the root is attached later through initView.
		BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
		baseViews = new ArrayList<>();
		baseViews.add(new BaseView(this).id(ID1).left(R.string.pre_device_type));
		baseViews.add(new BaseView(this).id(ID2).left(R.string.pre_device_serial_no));
		baseViews.add(new BaseView(this).id(ID3).left(R.string.pre_activation_time));
		baseViews.add(new BaseView(this).id(ID4).left(R.string.pre_bind_vehicle));
		baseViews.add(new BaseView(this).id(ID5).left(R.string.pre_soft_version));
		// No click callback is passed, so these rows only display values.
		BaseViewUtils.addItems(this, baseViews, binding.itemLayout, null);
		List<Vehicle> carCords = vehicleLogic.getCarCords();

		initView(R.drawable.six_back, R.string.pre_deivce_detail, binding.getRoot());

		// The right title menu is reset to the add icon only when the vehicle list holds exactly
		// one entry; rightClick with id 0 then starts the device-finding dock.
		if (carCords.size() == 1) {
			resetTitleRightMenu(R.drawable.six_add);
		}
		binding.bottomText.setTextColor(ContextCompat.getColor(context, R.color.color_black));
		binding.bottomText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
		binding.bottomText.setVisibility(View.VISIBLE);
		// Tapping the bottom text opens the unbind confirmation dialog.
		binding.bottomText.setOnClickListener(v -> boundDevice());
		// Runs last so the rows exist before the query result arrives and fills them.
		loadData();
	}

	@Override protected void rightClick(int id, final View view) {
		super.rightClick(id, view);
		if (id == 0) {
			deviceDock.dock();
		}
	}

	private void loadData() {
		// The loading view is dismissed on a successful action 64 or replaced by a fail view on
		// failure.
		showLoadView(R.string.loading);
        Map<String, String> map = new ArrayMap<>();
        map.put("serial_no", vehicle.getSerial_no());
        vehicleLogic.queryDevices(map);
	}

	private void boundDevice() {
		new MaterialDialog.Builder(this).title(R.string.pre_unbind_device).content(R.string.pre_unbind_device_tip)
				.negativeText(R.string.Cancel).positiveText(R.string.confirm)
				.onPositive((dialog, which) -> {
					// The unbind request is sent only when SerialNoTestLogic.isActionTip returns
					// false for this vehicle's mine_car_id.
					if (!SerialNoTestLogic.isActionTip(context, vehicle.getMine_car_id())) {
						// The progress dialog's cancel callback cancels the pending request;
						// action 67 dismisses the dialog when the result comes back.
						showProgressDialog(R.string.loading, () -> vehicleLogic.cannelRequest());
                        Map<String, String> map = new ArrayMap<>();
                        map.put("serial_no", vehicle.getSerial_no());
                        vehicleLogic.unBindDevice(map);
                    }
				}).show();
	}

	private void refreshData(Device device) {
		// Each value is shown right-aligned in the middle slot of the row found by its id.
		BaseViewUtils.getBaseView(baseViews, ID1).middle(device.getDevice_type(), BaseView.MyGravity.RIGHT);
		BaseViewUtils.getBaseView(baseViews, ID2).middle(device.getSerial_no(), BaseView.MyGravity.RIGHT);
		BaseViewUtils.getBaseView(baseViews, ID3).middle(device.showCreateTime(), BaseView.MyGravity.RIGHT);
		BaseViewUtils.getBaseView(baseViews, ID4).middle(device.showBindVehicle(), BaseView.MyGravity.RIGHT);
		// A version such as 2.1 is shown as V2.1; an empty version shows as an empty string
		// instead of a lone V.
		String version = StringUtils.isEmpty(device.getVer())?"":"V" + device.getVer();
		BaseViewUtils.getBaseView(baseViews, ID5).middle(version, BaseView.MyGravity.RIGHT);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Cancels any pending request and removes the listener added in onCreate.
		if (vehicleLogic != null) {
			vehicleLogic.cannelRequest();
			vehicleLogic.removeListener(this);
		}
	}

	@Override public void onMessageReceive(Object o, int action, Object... args) {
		if (o instanceof VehicleLogic) {
			switch (action) {
				case 64:
					// args[0] is cast to ServerBean; on success its data is cast to Device, on
					// failure the fail view shows the server message and a tap retries loadData.
					ServerBean serverBean = (ServerBean) args[0];
					if (serverBean.isSuc()) {
						dismissLoadView();
						refreshData((Device) serverBean.getData());
					} else {
						loadFail(
								new LoadFailView.Builder(this).errorMsg(serverBean.showMsg()).onCLick(v -> loadData())
										.build());
					}
					break;
				case 67:
					// The progress dialog from the unbind confirmation is dismissed before the
					// outcome is checked, whether or not the call succeeded.
					dismissProgressDialog();
					serverBean = (ServerBean) args[0];
					if (serverBean.isSuc()) {
						showToast(R.string.car_unbind_bus_suc);
						// Success closes the screen; failure leaves it open and only shows the
						// server message.
						finishActivity();
					} else {
						showToast(serverBean.showMsg());
					}
					break;
				default:
					break;
			}
		}
	}
}
