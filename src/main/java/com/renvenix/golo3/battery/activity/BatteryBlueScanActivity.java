/*
 * Lists nearby Bluetooth devices so the user can link one to the device whose serial arrives as
 * the "deviceSn" extra. onCreate registers for scan events from BatteryBlue and for server replies
 * from DeviceLogic, then only asks the server which device is already linked. The first scan
 * starts once that reply arrives, whether it succeeded or not. Each scan result reaches
 * onMessageReceive, is added if new, and the list is re-sorted by signal strength with the linked
 * device pinned first. Tapping another device saves it on the server; tapping the linked one
 * offers deletion; both close the screen on success. Permission, location and Bluetooth screens
 * return through onActivityResult to scan again.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.entity.HelperEntity;
import com.renvenix.golo3.battery.logic.BatteryBlue;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.ClickAble;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.BottomDiag;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 蓝牙搜索界面
 **/
public class BatteryBlueScanActivity extends RecyclerViewActivity {
    private MyAdapter adapter1;
    private DeviceLogic deviceLogic;
    private BatteryBlue batteryBlue;
    /**
     * Read from the "deviceSn" extra in onCreate and sent with every DeviceLogic request: get, set
     * and delete.
     */
    private String sn;

    /**
     * The serial is handed over as the "deviceSn" extra, which onCreate reads back under the same
     * key.
     */
    public static void start(Context context, String sn) {
        Intent intent = new Intent(context, BatteryBlueScanActivity.class);
        intent.putExtra("deviceSn", sn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("deviceSn");
        initRecyclerView(R.drawable.b_back, R.string.b_battery_list, create()
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // A pull-to-refresh while a scan is already running only hides the loading
                        // view, so two scans are never started at once.
                        if (batteryBlue.isScan()) {
                            myRecyclerView.dismissLoadView();
                        } else {
                            scan();
                        }
                    }

                    @Override
                    public void onLoadMore() {

                    }
                })
                .refreshDirection(SwipeRefreshLayoutDirection.TOP));
        batteryBlue = new BatteryBlue();
        // Subscribes to the four scan outcomes that onMessageReceive handles in its BlueManager
        // branch.
        batteryBlue.addListener1(this, BlueManager.SCAN_NO_RESULT, BlueManager.SCAN_SINGLE_RESULT, BlueManager.SCAN_NO_SUPPORT, BlueManager.SCAN_NO_ADAPTER);
        deviceLogic = new DeviceLogic(this);
        // Subscribes to the three server replies handled in onMessageReceive; each of them also
        // dismisses the progress dialog shown before its request.
        deviceLogic.addListener1(this, DeviceLogic.SET_BATTERY_BLUE, DeviceLogic.GET_BATTERY_BLUE, DeviceLogic.DEL_BATTERY);
        // The adapter starts with an empty list. Later scan results are appended to the list that
        // adapter1.getData() returns.
        adapter1 = new MyAdapter(new ArrayList<BleScanDeviceEntity>());
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.device_layout) {
                // When Utils.isTooWorryClick() is true the tap is ignored, so a quick double tap
                // cannot send two requests.
                if (Utils.isTooWorryClick()) {
                    return;
                }
                BleScanDeviceEntity item1 = adapter1.getItem(position);
                // Compared with equals against the device the server reported as linked. The
                // linked device offers deletion; any other device is saved as the new link.
                if (item1.equals(adapter1.mBleScanDeviceEntity)) {
                    showDelDialog();
                } else {
                    showProgressDialog(R.string.b_setting, null);
                    deviceLogic.setBatteryBleInfo(sn, item1.getDeviceName(), item1.getDeviceAddress());
                }
            }
        });
        setAdapter(adapter1);
        // The dialog stays up until the GET_BATTERY_BLUE reply, which then starts the first scan.
        showProgressDialog(R.string.loading, null);
        deviceLogic.getBatteryBleInfo(sn);
    }

    /**
     * Sorts by rssi from strongest to weakest, so -40 comes before -70. The linked device is then
     * removed and reinserted at index 0 so it appears once, at the top. If it was not in the list,
     * remove does nothing and it is still inserted, so it shows even before it is scanned.
     */
    private synchronized void handResult(List<BleScanDeviceEntity> bleScanDeviceEntities) {
        Collections.sort(bleScanDeviceEntities, (o1, o2) -> Integer.compare(o2.getRssi(), o1.getRssi()));
        if (adapter1.mBleScanDeviceEntity != null) {
            bleScanDeviceEntities.remove(adapter1.mBleScanDeviceEntity);
            bleScanDeviceEntities.add(0, adapter1.mBleScanDeviceEntity);
        }
        adapter1.setNewData(bleScanDeviceEntities);
    }


    private void showDelDialog() {
        new BottomDiag.Builder(this).items(new CharSequence[]{getString(R.string.b_del_battery)})
                .onItemClickListener((dialog, which) -> {
                    // The sheet has a single item, so index 0 is the delete action.
                    if (which == 0) {
                        showProgressDialog(R.string.deleting, null);
                        deviceLogic.delBattery(sn);
                    }
                })
                .withCancel(true)
                .builder().show();
    }

    private void scan() {
        PermissionUtils.reqBlePermission(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void agree() {
                // On Android 12 and later the scan starts directly. Below that, it starts only
                // when location services are on, because BLE scans on those versions need location
                // enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    showLoadView(R.string.b_scan);
                    batteryBlue.startScan(BatteryBlueScanActivity.this);
                } else {
                    if (Utils.isOpenLocation(context)) {
                        showLoadView(R.string.b_scan);
                        batteryBlue.startScan(BatteryBlueScanActivity.this);
                    } else {
                        // With an empty list, a full-page failure view offers to open location
                        // settings, using request code 2000. Otherwise the existing list is kept
                        // and only a prompt is shown.
                        if (!myRecyclerView.hasData()) {
                            loadFail(new LoadFailView.Builder(context)
                                    .errorMsg(getString(R.string.pre_blue_scan_have_open_location))
                                    .errorBtnMsg(R.string.pre_open_location)
                                    .onCLick(v -> IntentUtils.startLocation(BatteryBlueScanActivity.this, 2000))
                                    .build());
                        } else {
                            myRecyclerView.dismissLoadView();
                            PermissionUtils.openLocation(BatteryBlueScanActivity.this, getString(R.string.pre_blue_scan_have_open_location), -1000, null);
                        }
                    }
                }
            }

            @Override public void rejection() {
                // Same split as above: an empty list gets a failure view whose button opens app
                // settings with request code 3000; a non-empty list keeps its rows and shows a
                // prompt.
                if (!myRecyclerView.hasData()) {
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(PermissionUtils.INSTANCE.getRejectionPrompt())
                            .errorBtnMsg(R.string.pre_setting)
                            .onCLick(v -> IntentUtils.startSetting(BatteryBlueScanActivity.this, 3000))
                            .build());
                } else {
                    myRecyclerView.dismissLoadView();
                    PermissionUtils.openSetting(BatteryBlueScanActivity.this, PermissionUtils.INSTANCE.getRejectionPrompt(), -1000, null);
                }
            }
        });
    }

    @Override
    public void onMessageReceive(Object sender, int message, Object... param) {
        super.onMessageReceive(sender, message, param);
        if (sender instanceof BlueManager) {
            switch (message) {
                case BlueManager.SCAN_NO_RESULT: {
                    // If earlier results are on screen, a scan that finds nothing leaves them in
                    // place and only hides the loader.
                    if (myRecyclerView.hasData()) {
                        dismissLoadView();
                    } else {
                        // The list is cleared before the failure view is shown. Only guideText
                        // inside the message is colored and clickable, and it opens
                        // HelpQuestionActivity with a HelperEntity passed as "data".
                        adapter1.setNewData(new ArrayList<>());
                        String guideText = getString(R.string.b_problem_guide);
                        String noDeviceText = getString(R.string.b_no_scan_use_devices) + "，" + getString(R.string.b_please_refer_to) + guideText;
                        SpannableText t = new SpannableText(noDeviceText);
                        t.getColorSpannable(WindowUtils.getColor(R.color.b_color_03B097), guideText)
                                .getClickSpannable(new ClickAble(v -> {
                                    Intent intent = new Intent(this, HelpQuestionActivity.class);
                                    HelperEntity entity = new HelperEntity();
                                    entity.type_name = getString(R.string.b_common_problem);
                                    entity.key = getString(R.string.b_helpTitle1);
                                    entity.value = getString(R.string.b_helpContent1);
                                    intent.putExtra("data", entity);
                                    startActivity(intent);
                                }, false), guideText);
                        loadFail(new LoadFailView.Builder(context)
                                .errorMsg(t.builder())
                                .errorBtnMsg(R.string.pre_try)
                                .onCLick(v -> scan())
                                .build());
                    }
                    break;
                }
                case BlueManager.SCAN_SINGLE_RESULT: {
                    // param[0] carries the single device that was just found.
                    BleScanDeviceEntity o = (BleScanDeviceEntity) param[0];
                    List<BleScanDeviceEntity> mBleScanDeviceEntities = adapter1.getData();
                    // contains relies on BleScanDeviceEntity.equals; a device reported again is
                    // not added twice and only hides the loader.
                    if (!mBleScanDeviceEntities.contains(o)) {
                        mBleScanDeviceEntities.add(o);
                        handResult(mBleScanDeviceEntities);
                    } else {
                        dismissLoadView();
                    }
                    break;
                }
                // With no Bluetooth adapter or no support, the screen cannot work, so it shows a
                // toast and closes.
                case BlueManager.SCAN_NO_ADAPTER:
                case BlueManager.SCAN_NO_SUPPORT:
                    showToast(R.string.pre_no_support_blue);
                    finish();
                    break;
                default:
                    break;
            }
        } else if (sender instanceof DeviceLogic) {
            dismissProgressDialog();
            if (message == DeviceLogic.SET_BATTERY_BLUE) {
                ServerBean<?> serverBean = (ServerBean<?>) param[0];
                if (serverBean.isSuc()) {
                    showToast("设置成功");
                    finish();
                } else {
                    showToast(serverBean.getMsg());
                }
            } else if (message == DeviceLogic.GET_BATTERY_BLUE) {
                ServerBean<?> serverBean = (ServerBean<?>) param[0];
                if (serverBean.isSuc()) {
                    // The server's data object is read as Gson's generic map, and only its "name"
                    // and "address" keys are used.
                    if (serverBean.getData() instanceof LinkedTreeMap) {
                        LinkedTreeMap itemObject =
                                (LinkedTreeMap) serverBean.getData();
                        String name = (String) itemObject.get("name");
                        // An empty or missing name means no device is linked, so nothing is pinned
                        // or checked.
                        if (!StringUtils.isEmpty(name)) {
                            BleScanDeviceEntity blueToothDevice =
                                    new BleScanDeviceEntity(name,  (String) itemObject.get("address"), 0);
                            adapter1.setDevice(blueToothDevice);
                            handResult(adapter1.getData());
                        }
                    }
                }
                // The scan runs after the lookup whether or not it succeeded, so a failed request
                // still leads to a device list.
                scan();
            } else if (message == DeviceLogic.DEL_BATTERY) {
                ServerBean<?> serverBean = (ServerBean<?>) param[0];
                if (serverBean.isSuc()) {
                    showToast(R.string.pre_del_suc);
                    finish();
                } else {
                    showToast(R.string.pre_del_fail);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user enables Bluetooth the scan restarts. If they refuse, the same empty-list
        // versus existing-list split as in scan() decides between a failure view and a prompt.
        if (requestCode == BlueManager.OPEN_BLUE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                scan();
            } else {
                if (!myRecyclerView.hasData()) {
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(getString(R.string.pre_blue_access_denied))
                            .errorBtnMsg(R.string.pre_open_blue)
                            .onCLick(v -> IntentUtils.startBlue(BatteryBlueScanActivity.this, BlueManager.OPEN_BLUE_REQUEST_CODE))
                            .build());
                } else {
                    myRecyclerView.dismissLoadView();
                    PermissionUtils.openBlue(BatteryBlueScanActivity.this, getString(R.string.pre_blue_access_denied), BlueManager.OPEN_BLUE_REQUEST_CODE, null);
                }
            }
        } else if (requestCode == 2000 || requestCode == 3000) {
            scan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners are removed so that no further events reach the finished activity.
        // BatteryBlue's listener is removed before destroy() is called.
        if (deviceLogic != null) {
            deviceLogic.removeListener(this);
        }
        if (batteryBlue != null) {
            batteryBlue.removeListener(this);
            batteryBlue.destroy();
        }
    }

    /**
     * Binds each BleScanDeviceEntity to b_blue_item_layout under BR.myBludeDevice. It also holds
     * the device the server reported as linked, which is used for pinning and the check mark.
     */
    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {
        private BleScanDeviceEntity mBleScanDeviceEntity;

        public MyAdapter(List<BleScanDeviceEntity> data) {
            super(R.layout.b_blue_item_layout, BR.myBludeDevice, data);
        }

        public void setDevice(BleScanDeviceEntity blueToothDevice) {
            this.mBleScanDeviceEntity = blueToothDevice;
        }

        @Override
        public void convert(GenericViewHolder holder, BleScanDeviceEntity item) {
            super.convert(holder, item);
            // The key_value view is sized to full width only in row 0 and collapsed to 0×0 in
            // every other row, so it shows above the first entry only. When a device is linked,
            // that first entry is the linked device.
            int position = holder.getAdapterPosition();
            View keyValue = holder.getView(R.id.key_value);
            ViewGroup.LayoutParams params = keyValue.getLayoutParams();
            if (position == 0) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = 0;
                params.height = 0;
            }
            keyValue.setLayoutParams(params);
            // Registers device_layout as a child click, which routes taps to the item-child
            // listener set in onCreate.
            holder.addOnClickListener(R.id.device_layout);
            // Only the linked device shows the selected icon. Every other row clears the image
            // explicitly, so a recycled row does not keep an old check mark.
            if (item.equals(mBleScanDeviceEntity)) {
                holder.setImageDrawable(R.id.status_img, WindowUtils.getDra(com.renvenix.golo3.general.R.drawable.pre_single_selected));
            } else {
                holder.setImageDrawable(R.id.status_img, null);
            }
        }
    }
}
