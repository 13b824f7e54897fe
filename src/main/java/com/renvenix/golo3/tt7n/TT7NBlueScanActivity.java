/*
 * Lets the user pick a scanned Bluetooth device and bind it to the serial passed in the start
 * intent, or delete the current binding. On creation it first asks DeviceLogic for the currently
 * bound device, and only the reply to that lookup starts a scan, so the bound entry is in the
 * adapter before any scan result arrives. Scan results come one at a time from TT7NBlueManager
 * through onMessageReceive. There they are deduplicated, sorted by signal strength and given to
 * the adapter, which pins and check-marks the bound device. Bind, lookup and delete replies from
 * DeviceLogic come back through the same callback, and both listeners are removed in onDestroy.
 */
package com.renvenix.golo3.tt7n;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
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
 * 胎压设备的蓝牙搜索页面
 */
public class TT7NBlueScanActivity extends RecyclerViewActivity implements PropertyListener {

    private TT7NBlueManager blueManager;
    private DeviceLogic deviceLogic;
    private MyAdapter adapter1;
    /**
     * Serial of the device being configured, read from the deviceSn extra in onCreate and sent
     * with every bind, lookup and delete request; getStringExtra gives null when the extra is
     * absent.
     */
    private String sn = "";
    /**
     * Kept so that showTipTap can see whether its dialog is already on screen and not open a
     * second one.
     */
    AlertDialog tipTapDialog;

    /**
     * Puts the serial in the deviceSn extra that onCreate reads back into sn.
     */
    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, TT7NBlueScanActivity.class);
        intent.putExtra("deviceSn", deviceSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("deviceSn");
        // Only top refresh is enabled, so pulling down reruns scan; onLoadMore has no body.
        initRecyclerView(R.drawable.six_back, R.string.b_blue_list, create().onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scan();
            }

            @Override
            public void onLoadMore() {

            }
        }).refreshDirection(SwipeRefreshLayoutDirection.TOP));

        deviceLogic = new DeviceLogic(this);
        // Subscribes to the three reply actions that the DeviceLogic branch of onMessageReceive
        // handles.
        deviceLogic.addListener1(this, DeviceLogic.SET_TEMPS_BLUE, DeviceLogic.GET_TEMPS_BLUE, DeviceLogic.DEL_TMS);

        adapter1 = new MyAdapter(new ArrayList<BleScanDeviceEntity>());
        // Tapping the row that equals the bound device offers deletion; any other row sends a bind
        // request whose reply arrives as SET_TEMPS_BLUE.
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.device_layout) {
                //防抖处理
                if (Utils.isTooWorryClick()) {
                    return;
                }
                BleScanDeviceEntity device = adapter1.getItem(position);
                if (device.equals(adapter1.mBleScanDeviceEntity)) {
                    showDelDialog();
                } else {
                    showProgressDialog(R.string.pre_setting, null);
                    deviceLogic.setTMPSInfo(sn, device.getDeviceName(), device.getDeviceAddress());
                }
            }
        });
        setAdapter(adapter1);

        blueManager = new TT7NBlueManager();
        // Subscribes to the four scan events handled in the BlueManager branch of
        // onMessageReceive.
        blueManager.addListener1(this, BlueManager.SCAN_NO_RESULT, BlueManager.SCAN_SINGLE_RESULT, BlueManager.SCAN_NO_SUPPORT, BlueManager.SCAN_NO_ADAPTER);

        // The lookup runs before any scan; the GET_TEMPS_BLUE reply calls scan, so the bound
        // device can be pinned before results come in.
        showProgressDialog(R.string.loading, null);
        deviceLogic.getTMPSBLEInfo(sn);
    }

    private void showDelDialog() {
        new BottomDiag.Builder(this).items(new CharSequence[]{getString(R.string.b_del_tms)}).onItemClickListener((dialog, which) -> {
            if (which == 0) {
                showProgressDialog(R.string.deleting, null);
                deviceLogic.delTMS(sn);
            }
        }).withCancel(true).builder().show();
    }


    /**
     * Asks for BLE permission first. From Android S onward it scans at once; below that it also
     * needs location services on, otherwise it prompts with request code 2000, and
     * onActivityResult turns that code into a fresh scan. If the prompt is dismissed, the screen
     * closes when the list is empty and only hides the loading view when it is not.
     */
    private void scan() {
        PermissionUtils.reqBlePermission(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void agree() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    showLoadView(R.string.b_scan);
                    blueManager.startScan(TT7NBlueScanActivity.this);
                } else {
                    if (Utils.isOpenLocation(context)) {
                        showLoadView(R.string.b_scan);
                        blueManager.startScan(TT7NBlueScanActivity.this);
                    } else {
                        PermissionUtils.openLocation(TT7NBlueScanActivity.this, getString(R.string.pre_blue_scan_have_open_location), 2000, () -> {
                            if (!myRecyclerView.hasData()) {
                                finish();
                            } else {
                                dismissLoadView();
                            }
                        });
                    }
                }
            }

            @Override
            public void rejection() {
                // Rejection opens the settings prompt with request code 3000, which
                // onActivityResult also answers with a new scan.
                PermissionUtils.openSetting(TT7NBlueScanActivity.this, PermissionUtils.INSTANCE.getRejectionPrompt(), 3000, () -> {
                    if (!myRecyclerView.hasData()) {
                        finish();
                    } else {
                        dismissLoadView();
                    }
                });
            }
        });
    }

    /**
     * Orders the list strongest signal first, then moves the bound device to the top. Example:
     * scanned [A at -70, B at -40] with A bound sorts to [B, A], then removing and reinserting A
     * gives [A, B]. The adapter then takes this list as its data.
     */
    private synchronized void handResult(final List<BleScanDeviceEntity> result) {
        //首先排序
        Collections.sort(result, (orc, dest) -> Integer.compare(dest.getRssi(), orc.getRssi()));
        //再置顶
        if (adapter1.mBleScanDeviceEntity != null) {
            // Removing before inserting keeps the bound device in the list exactly once. It is
            // inserted at index 0 even when the scan has not seen it.
            result.remove(adapter1.mBleScanDeviceEntity);
            result.add(0, adapter1.mBleScanDeviceEntity);
        }
        adapter1.setNewData(result);
    }

    @Override
    public void onMessageReceive(Object sender, int action, Object... params) {
        super.onMessageReceive(sender, action, params);
        if (sender instanceof BlueManager) { //蓝牙
            switch (action) {
                case BlueManager.SCAN_SINGLE_RESULT: //扫描到设备
                    // Only entries not already in the list (by equals) are added and the whole
                    // list re-sorted. A repeat sighting just hides the loading view.
                    BleScanDeviceEntity scanDeviceEntity = (BleScanDeviceEntity) params[0];
                    List<BleScanDeviceEntity> sdList = adapter1.getData();
                    if (!sdList.contains(scanDeviceEntity)) {
                        sdList.add(scanDeviceEntity);
                        handResult(sdList);
                    } else {
                        dismissLoadView();
                    }
                    break;
                case BlueManager.SCAN_NO_RESULT://扫描结束
                    // Scan finished: if anything was found the list stays; otherwise the data is
                    // cleared and a failure view offers a retry that calls scan again.
                    if (adapter1.getItemCount() > 0) {
                        dismissLoadView();
                    } else {
                        adapter1.setNewData(new ArrayList<>());
                        loadFail(new LoadFailView.Builder(context).errorMsg("抱歉，没有搜索到胎压设备").errorBtnMsg(R.string.pre_try).onCLick(view -> scan()).build());
                    }
                    break;

                case BlueManager.SCAN_NO_SUPPORT: //蓝牙不可用
                case BlueManager.SCAN_NO_ADAPTER:
                    showToast(R.string.pre_no_support_blue);
                    finish();
                    break;
            }
        } else if (sender instanceof DeviceLogic) {
            // Every DeviceLogic reply closes the progress dialog opened by the row tap, the
            // initial lookup or the delete.
            dismissProgressDialog();
            if (action == DeviceLogic.SET_TEMPS_BLUE) {
                ServerBean bean = (ServerBean) params[0];
                if (bean.isSuc()) {
                    showTipTap();
                } else {
                    showToast(bean.getMsg());
                }
            } else if (action == DeviceLogic.GET_TEMPS_BLUE) { //查询当前绑定的设备
                ServerBean bean = (ServerBean) params[0];
                // The lookup reply's data is read as a LinkedTreeMap with name and address keys. A
                // blank name means no device is bound, so nothing is pinned.
                if (bean.isSuc() && bean.getData() instanceof LinkedTreeMap) {
                    LinkedTreeMap map = (LinkedTreeMap) bean.getData();
                    String name = (String) map.get("name");
                    if (!StringUtils.isEmpty(name)) {
                        // Signal strength is set to 0 here; its sort position does not matter
                        // because handResult moves it to the top anyway.
                        BleScanDeviceEntity device = new BleScanDeviceEntity(name, (String) map.get("address"), 0);
                        adapter1.setDevice(device);
                        handResult(adapter1.getData());
                    }
                }
                // Scans whether or not the lookup succeeded or found a bound device.
                scan();
            } else if (action == DeviceLogic.DEL_TMS) { //删除绑定的设备
                // A successful delete closes the screen; a failed one leaves it open with an error
                // toast.
                if (((ServerBean)params[0]).isSuc()){
                    showToast(R.string.pre_del_suc);
                    finish();
                }else{
                    showToast(R.string.pre_del_fail);
                }
            }
        }
    }

    private void showTipTap() {
        // Stops a repeated SET_TEMPS_BLUE success from stacking a second tip dialog.
        if (tipTapDialog != null && tipTapDialog.isShowing()) return;
        // The dialog cannot be cancelled, so its single button is the only way out; it calls
        // ActivityStackUtils.finishActivity with the class of context.
        tipTapDialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("首次连接时请在听到设备“滴”声后，按一下设置键，然后即可查看胎压数据").setPositiveButton("知道了", (dialog, which) -> {
            ActivityStackUtils.finishActivity(context.getClass());
        }).create();
        tipTapDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth enable request: on RESULT_OK it scans again. Otherwise it prompts again with
        // the same request code, so this branch repeats until Bluetooth is enabled or the prompt
        // is dismissed.
        if (requestCode == BlueManager.OPEN_BLUE_REQUEST_CODE) {//请求打开蓝牙
            if (resultCode == RESULT_OK) {
                scan();
            } else {
                PermissionUtils.openBlue(TT7NBlueScanActivity.this, getString(R.string.pre_blue_access_denied), BlueManager.OPEN_BLUE_REQUEST_CODE, () -> {
                    if (!myRecyclerView.hasData()) {
                        finish();
                    } else {
                        dismissLoadView();
                    }
                });
            }
        } else if (requestCode == 2000 || requestCode == 3000) {
            // Return from the location (2000) or settings (3000) prompt started in scan; it
            // retries the scan.
            scan();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so later replies no longer reach this activity, then destroys the scanner.
        if (deviceLogic != null) {
            deviceLogic.removeListener(this);
        }
        if (blueManager != null) {
            blueManager.removeListener(this);
            blueManager.destroy();
        }
    }

    /**
     * Row adapter for scan results. It also holds the bound device, which the activity reads to
     * pin, compare and mark that entry.
     */
    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {

        private BleScanDeviceEntity mBleScanDeviceEntity;

        public void setDevice(BleScanDeviceEntity result) {
            mBleScanDeviceEntity = result;
        }

        public MyAdapter(List<BleScanDeviceEntity> data) {
            // Each row uses t_blue_item_layout, with the item bound to the BR.ttDevice variable.
            super(R.layout.t_blue_item_layout, BR.ttDevice, data);
        }

        @Override
        public void convert(GenericViewHolder holder, BleScanDeviceEntity item) {
            super.convert(holder, item);
            // Only the first row shows key_value, at full width and wrapped height (-1 is
            // MATCH_PARENT, -2 WRAP_CONTENT); every other row shrinks it to 0 by 0. The first row
            // is the bound device when one is set, otherwise the strongest signal.
            int position = holder.getAdapterPosition();
            View view = holder.getView(R.id.key_value);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (position == 0) {
                params.width = -1;
                params.height = -2;
            } else {
                params.width = 0;
                params.height = 0;
            }
            view.setLayoutParams(params);
            //添加子控件点击事件
            holder.addOnClickListener(R.id.device_layout);
            // The selected-state icon marks the row that equals the bound device; every other row
            // has its image cleared, because rows are reused.
            if (item.equals(mBleScanDeviceEntity)) {
                holder.setImageDrawable(R.id.status_img, WindowUtils.getDra(com.renvenix.golo3.general.R.drawable.pre_single_selected));
            } else {
                holder.setImageDrawable(R.id.status_img, null);
            }
        }
    }
}
