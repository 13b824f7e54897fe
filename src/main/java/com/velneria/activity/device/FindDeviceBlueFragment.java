/*
 * Lists Bluetooth devices found by a scan in a pull-to-refresh list, lets the user pick one, and
 * asks the server whether the picked device's serial is already bound. Scan outcomes and the
 * device-query reply both reach onMessageReceive, because onAttach registers this fragment with a
 * SerialBlue instance and the VehicleLogic singleton. A scan starts only after Bluetooth
 * permission is granted and, below API 31, location services are on. Each refusal clears
 * isResumeScan so becoming visible does not rescan, and onActivityResult sets it again when the
 * user returns with the needed setting on. checkDeviceState needs a selected device and hands an
 * unbound one to the caller's callback.
 */
package com.velneria.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.blue.MyBlueDevice;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.BaseListDecoration;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.utils.DiaglogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindDeviceBlueFragment extends RecyclerViewFragment {

    /**
     * Scanner whose events arrive in onMessageReceive; it is created in onAttach and unsubscribed
     * and destroyed in onDestroy.
     */
    private SerialBlue serialBlue;

    private MyRecyclerViewAdapter1<MyBlueDevice> deviceAdapter;
    private VehicleLogic vehicleLogic;
    private DiaglogUtil.SingleSelectCallBack<Device> callBack;
    /**
     * The device last tapped in the list; it stays null until a tap, and checkDeviceState refuses
     * to query without it.
     */
    private MyBlueDevice selectDevice;
    /**
     * Gate for the automatic scan in refreshUI. It is cleared when permission, location or
     * Bluetooth is refused, so showing the fragment again does not repeat the same failure, and it
     * is set again once the matching settings screen returns in a usable state.
     */
    private boolean isResumeScan = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        serialBlue = new SerialBlue();
        // Subscribes only to these four scan outcomes, which are the cases onMessageReceive
        // switches on.
        serialBlue.addListener1(this, BlueManager.SCAN_NO_RESULT, BlueManager.SCAN_SINGLE_RESULT
                , BlueManager.SCAN_NO_ADAPTER, BlueManager.SCAN_NO_SUPPORT);
        vehicleLogic = VehicleLogic.getInstance();
        // Subscribes to the serial-number lookup reply that checkDeviceState triggers.
        vehicleLogic.addListener(this, VehicleLogic.QUERY_DEVICE_4_SERIAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = loadView(createList()
                .itemDecoration(new BaseListDecoration(context, LinearLayoutManager.VERTICAL
                        , R.drawable.six_height_24_driver))
                .refreshDirection(SwipeRefreshLayoutDirection.TOP)
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull while a scan is running only hides the spinner, so a second scan
                        // is never started on top of the first.
                        if (serialBlue.isScan()) {
                            myRecyclerView.dismissLoadView();
                        } else {
                            scan();
                        }
                    }

                    @Override
                    public void onLoadMore() {
                    }
                }));
        // The list starts empty; scan results are appended to the adapter's own list in
        // onMessageReceive.
        initAdapter(new ArrayList<>());
        return view;
    }

    @Override
    protected void refreshUI(boolean isVisibleToUser) {
        super.refreshUI(isVisibleToUser);
        // Scans automatically only when the fragment is shown with an empty list and isResumeScan
        // still allows it.
        if (isVisibleToUser && !myRecyclerView.hasData()) {
            if (!isResumeScan) return;
            scan();
        }
    }

    private void scan() {
        PermissionUtils.reqBlePermission(requireActivity(), new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void agree() {
                // On API 31 and above the scan starts right after permission; lower levels also
                // need location services switched on.
                if (Build.VERSION.SDK_INT >= 31) {
                    showLoadView(R.string.pre_scaning_device1);
                    serialBlue.startScan(FindDeviceBlueFragment.this);
                } else {
                    if (Utils.isOpenLocation(requireContext())) {
                        showLoadView(R.string.pre_scaning_device1);
                        serialBlue.startScan(FindDeviceBlueFragment.this);
                    } else {
                        isResumeScan = false;
                        // With an empty list the failure replaces it with a view whose button
                        // opens the location screen; with rows already shown the rows stay and a
                        // dialog offers the same screen.
                        if (!myRecyclerView.hasData()) {
                            LoadFailView failView = new LoadFailView.Builder(context)
                                    .errorMsg(getString(R.string.pre_blue_scan_have_open_location))
                                    .errorBtnMsg(R.string.pre_open_location)
                                    .onCLick(view -> IntentUtils.startLocation(FindDeviceBlueFragment.this, 2000))
                                    .build();
                            loadFail(failView);
                        } else {
                            myRecyclerView.dismissLoadView();
                            PermissionUtils.openLocation(requireActivity(), getString(R.string.pre_blue_scan_have_open_location), 2000, null);
                        }
                    }
                }
            }

            @Override
            public void rejection() {
                isResumeScan = false;
                if (!myRecyclerView.hasData()) {
                    LoadFailView failView = new LoadFailView.Builder(context).errorMsg(PermissionUtils.INSTANCE.getRejectionPrompt()).errorBtnMsg(R.string.pre_setting)
                            .onCLick(view -> IntentUtils.startSetting(FindDeviceBlueFragment.this, 3000)).build();
                    loadFail(failView);
                } else {
                    myRecyclerView.dismissLoadView();
                    PermissionUtils.openSetting(FindDeviceBlueFragment.this,
                            PermissionUtils.INSTANCE.getRejectionPrompt(), 3000, null);
                }
            }
        });
    }


    /**
     * Handles returns from the Bluetooth, app settings (3000) and location (2000) screens. Only
     * the Bluetooth request code looks at the result code; the other two re-check the permission
     * or location state directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16775577) {
            if (resultCode == Activity.RESULT_OK) {
                isResumeScan = true;
                // Only re-enables the automatic scan and hides the loading view; no scan is
                // started here.
                myRecyclerView.dismissLoadView();
            } else {
                isResumeScan = false;
                if (!myRecyclerView.hasData()) {
                    LoadFailView failView = new LoadFailView.Builder(context).errorMsg(getString(R.string.pre_blue_access_denied)).errorBtnMsg(R.string.pre_open_blue)
                            .onCLick(view -> IntentUtils.startBlue(this, 16775577)).build();
                    loadFail(failView);
                } else {
                    myRecyclerView.dismissLoadView();
                    PermissionUtils.openBlue(this, getString(R.string.pre_blue_access_denied), 16775577, null);
                }
            }
        } else if (requestCode == 3000) {
            if (PermissionUtils.isLocationPermission(requireActivity())) {
                isResumeScan = true;
            }
        } else if (requestCode == 2000) {
            if (Utils.isOpenLocation(requireContext())) {
                isResumeScan = true;
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(List<MyBlueDevice> list) {
        deviceAdapter = new MyRecyclerViewAdapter1<>
                (R.layout.device_element1, 2, list);
        // Keeps a single selection. Tapping the selected row does nothing; otherwise the tapped
        // device is marked, stored in selectDevice, and every row not equal to it is unmarked.
        // Example: rows A (selected) and B, tap B: B becomes selected, A is cleared, selectDevice
        // is B.
        deviceAdapter.itemClick((view, position) -> {
            MyBlueDevice device = deviceAdapter.getItem(position);
            if (device.isSelect) return;
            device.isSelect = true;
            selectDevice = device;
            for (MyBlueDevice other : deviceAdapter.getData()) {
                if (!other.equals(device)) {
                    other.isSelect = false;
                }
            }
            deviceAdapter.notifyDataSetChanged();
        });
        myRecyclerView.setBaseAdapter(deviceAdapter);
    }

    /**
     * Sends nothing and shows a toast while a scan is still running with no rows, or when no
     * device is selected. Otherwise it stores callBack for the reply and queries by serial_no;
     * cancelling the progress dialog cancels the request.
     */
    public void checkDeviceState(DiaglogUtil.SingleSelectCallBack<Device> callBack) {
        L.d(TAG, "checkDeviceState", "callBack=" + callBack);
        if (!myRecyclerView.hasData() && serialBlue.isScanStatus()) {
            showToast(R.string.pre_scaning_device);
            return;
        }
        if (selectDevice == null) {
            showToast(R.string.pre_please_select_single_device);
            return;
        }
        this.callBack = callBack;
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", selectDevice.getSerial());
        showProgressDialog(R.string.pre_search_device_state, () -> vehicleLogic.cancelRequest());
        vehicleLogic.queryDevice(params);
    }

    @Override
    public void onMessageReceive(Object from, int what, Object... args) {
        super.onMessageReceive(from, what, args);
        // Messages are ignored while isRefresh() returns false.
        if (!isRefresh()) return;
        if (from instanceof VehicleLogic) {
            if (what == VehicleLogic.QUERY_DEVICE_4_SERIAL) {
                dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    Device device = (Device) bean.getData();
                    // A device counts as free only when the reply carries data and is_bind()
                    // returns 0; no data or any other value is reported as already bound.
                    if (device == null || device.is_bind() != 0) {
                        showToast(R.string.pre_device_binded);
                    } else {
                        // On a free device the caller receives it, the hosting FindDeviceActivity
                        // keeps the matching Bluetooth device, and the scan is cancelled.
                        this.callBack.callBack(device);
                        ((FindDeviceActivity) requireActivity()).selectBlueDevice = selectDevice;
                        serialBlue.cancelScan();
                    }
                } else {
                    showToast(bean.showMsg());
                }
            }
        } else if (from instanceof BlueManager) {
            switch (what) {
                case BlueManager.SCAN_NO_RESULT:
                    // At the end of a scan with nothing new, existing rows are kept; with none,
                    // the list is cleared and a retry view runs scan() again from its button.
                    if (myRecyclerView.hasData()) {
                        dismissLoadView();
                    } else {
                        deviceAdapter.setNewData(new ArrayList<>());
                        LoadFailView failView = new LoadFailView.Builder(context).errorMsg(R.string.pre_can_not_scan_blue_device).errorBtnMsg(R.string.again_try_click)
                                .onCLick(view -> scan()).build();
                        loadFail(failView);
                    }
                    break;
                case BlueManager.SCAN_SINGLE_RESULT:
                    MyBlueDevice device = (MyBlueDevice) args[0];
                    List<MyBlueDevice> list = deviceAdapter.getData();
                    // Duplicates are detected with the list's contains, that is
                    // MyBlueDevice.equals. Example: after A and B, a second report of A leaves the
                    // list as A, B and only hides the loading view.
                    if (!list.contains(device)) {
                        list.add(device);
                        deviceAdapter.setNewData(list);
                    } else {
                        myRecyclerView.dismissLoadView();
                    }
                    break;
                case BlueManager.SCAN_NO_SUPPORT:
                case BlueManager.SCAN_NO_ADAPTER:
                    showToast(R.string.pre_no_support_blue);
                    // Without Bluetooth support the screen cannot work, so after the toast the
                    // activity of the context's class is finished.
                    ActivityStackUtils.finishActivity(context.getClass());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the fields being unset, since they are only assigned in onAttach.
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
        if (serialBlue != null) {
            // Unsubscribes before destroying the scanner so no further scan event reaches this
            // fragment.
            serialBlue.removeListener(this);
            serialBlue.destroy();
        }
    }
}
