/*
 * Lists the Bluetooth devices found by a BatteryBlue scan, shows which device is currently bound
 * to the serial passed in as "deviceSn", and binds a device when its row is tapped. onCreate
 * registers this activity as a listener on BatteryBlue and on a DeviceLogic, builds the list,
 * starts the scan, adds a status line and requests the current binding. onMessageReceive
 * dispatches on the sender. Scanner codes either show failure screens with retry or settings
 * buttons, or append a found device. DeviceLogic code 22 reports a bind result and code 23 updates
 * the status line. Returning from the location or permission settings triggers a new scan, and
 * onDestroy unregisters from the scanner and destroys it.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo3.battery.entity.HelperEntity;
import com.renvenix.golo3.battery.logic.BatteryBlue;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.ClickAble;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 手机扫描附近的蓝牙设备列表
 */
public class BlueScanActivity extends RecyclerViewActivity {

    /**
     * 单独封装的蓝牙
     */
    private BatteryBlue blueManager;
    /**
     * 单独封装的远程控制
     */
    DeviceLogic deviceLogic;


    /**
     * Starts empty; each found device is appended, and a "no devices" message clears it.
     */
    private MyRecyclerViewAdapter1<BleScanDeviceEntity> adapter1;
    /**
     * Status line showing the current binding, inserted above the list in onCreate.
     */
    TextView conState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent; the value goes both to the adapter
        // and to getBatteryBleInfo.
        String deviceSn = getIntent().getStringExtra("deviceSn");

        this.initRecyclerView(R.drawable.b_back, R.string.b_blue_list, create());

        //启动蓝牙
        blueManager = BatteryBlue.getInstance();
        // Each code registered here is matched by a case in onMessageReceive; a code not listed
        // would never reach this activity.
        blueManager.addListener1(this,
                //打开蓝牙失败
                65522,
                //没有搜索到设备
                65523,
                //扫描到一个设备
                65527,
                //需要打开定位
                65524,
                //缺少扫描权限
                65525,
                //关闭页面
                65520,
                65521);

        deviceLogic = new DeviceLogic(getActivity());
        // Code 22 carries the result of a bind started from a row click, and code 23 the device
        // currently bound, as handled in onMessageReceive.
        deviceLogic.addListener1(this, 22, 23);

        // The adapter shares this DeviceLogic and serial, so a row click can bind directly, and
        // its result comes back here as code 22.
        adapter1 = new MyAdapter(new ArrayList<BleScanDeviceEntity>(), this.deviceLogic, deviceSn);
        this.setAdapter(adapter1);

        this.scan();

        conState = new TextView(this);
        conState.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conState.setText("当前未连接");
        conState.setTextColor(ContextCompat.getColor(this, R.color.b_color_333333));
        conState.setPadding(40, 20, 20, 20);
        // Index 0 places the status line above the recycler view inside bodyLayout.
        bodyLayout.addView(conState, 0);

        // The answer arrives asynchronously as DeviceLogic message 23.
        deviceLogic.getBatteryBleInfo(deviceSn);
    }

    /**
     * Shows the loading view, then starts scanning with this activity as context. The retry
     * buttons and the return from the settings screens call it again.
     */
    private void scan() {
        this.showLoadView(R.string.b_scan);
        blueManager.startScan(this);
    }

    @Override
    public void onMessageReceive(Object who, int what, Object... objArray) {
        super.onMessageReceive(who, what, objArray);
        if (who instanceof BlueManager) {
            switch (what) {
                // 65520 has no break, so it falls through to 65521 and both close the page.
                case 65520:
                    //返回上一页
                case 65521:
                    this.finishActivity();
                    break;
                case 65522:
                    this.loadFail(new LoadFailView.Builder(context).errorMsg(R.string.b_blue_open_fail).errorBtnMsg(R.string.b_try).onCLick(view -> this.scan()).build());
                    break;
                case 65523:
                    //没扫描到设备
                    adapter1.setNewData(new ArrayList<BleScanDeviceEntity>());
                    String login_error = getString(R.string.b_problem_guide);
                    // The guide text is appended at the end and then coloured and made clickable
                    // on its own, so tapping it opens the help page built below.
                    String explain = getString(R.string.b_no_scan_use_devices) + "，" + getString(R.string.b_please_refer_to) + login_error;

                    SpannableText spannableText = new SpannableText(explain);
                    spannableText.getColorSpannable(WindowUtils.getColor(R.color.b_color_03B097), login_error).getClickSpannable(new ClickAble(view -> {
                        Intent intent = new Intent(getActivity(), HelpQuestionActivity.class);
                        HelperEntity entity = new HelperEntity();
                        entity.type_name = getString(R.string.b_common_problem);
                        entity.key = getString(R.string.b_helpTitle1);
                        entity.value = getString(R.string.b_helpContent1);
                        intent.putExtra("data", entity);
                        startActivity(intent);
                    }, false), login_error);
                    this.loadFail(new LoadFailView.Builder(context).errorMsg(spannableText.builder()).errorBtnMsg(R.string.b_try).onCLick(v -> BlueScanActivity.this.scan()).build()
                    );
                    break;
                case 65524:
                    // Request code 2000 is checked in onActivityResult to scan again after the
                    // location settings close.
                    this.loadFail(new LoadFailView.Builder(context).errorMsg(R.string.b_scan_open_location).errorBtnMsg(R.string.b_open_location).onCLick(v -> startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2000)).build());
                    break;
                case 65525:
                    this.loadFail(new LoadFailView.Builder(context).errorMsg(R.string.b_blue_scan_is_need_permission).errorBtnMsg(R.string.b_set_permission).onCLick(v -> {
                        // Opens this app's system details page with request code 3000, which
                        // onActivityResult also treats as a reason to rescan.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        startActivityForResult(intent, 3000);
                    }).build());
                    break;
                case 65527:
                    //扫描到设备
                    BleScanDeviceEntity entity = (BleScanDeviceEntity) objArray[0];
                    adapter1.addData(entity);
                    break;
                default:
                    break;
            }
        } else if (who instanceof DeviceLogic) {
            if (what == 22) {
                this.dismissLoadView();

                //处理选择自动绑定
                ServerBean<String> data = (ServerBean<String>) objArray[0];
                // Success shows a toast and closes the page; a failed reply shows the server
                // message; a null reply gets its own toast.
                if (data != null && data.isSuc()) {
                    this.showToast("设置成功");
                    finishActivity();
                } else if (data != null) {
                    this.showToast(data.getMsg());
                } else {
                    this.showToast("ServerBean null");
                }
            } else if (what == 23) {
                //获取当前挂载设备
                this.dismissLoadView();
                ServerBean data = (ServerBean) objArray[0];
                // The status text is set inside runOnUiThread.
                runOnUiThread(() -> {
                    if (data != null && data.isSuc()) {
                        // Gson parses an untyped JSON object into a LinkedTreeMap, so a map
                        // payload is read as a bound device and its "name" entry is shown. Any
                        // other payload counts as not connected.
                        if (data.getData() instanceof LinkedTreeMap) {
                            String name = ((LinkedTreeMap<String, String>) data.getData()).get("name");
                            conState.setText("当前已连接设备：" + name);
                        } else {
                            conState.setText("当前未连接");
                        }
                    } else {
                        // On failure the server code is appended; when data is null, nothing is
                        // appended.
                        conState.setText("当前连接状态未知" + (data != null ? data.getCode() : ""));
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rescan only happens when BatteryBlue reports it handled the result and the request
        // came from one of the two settings screens started above.
        if (blueManager.isHandResult(this, requestCode, resultCode, data)) {
            //处理了
            if (requestCode == 3000 || requestCode == 2000) {
                //重新扫描
                this.scan();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (blueManager != null) {
            // The listener is removed before destroy, so the activity stops receiving scanner
            // messages before the scanner shuts down.
            blueManager.removeListener(this);
            blueManager.destroy();
        }
    }


    /**
     * Binds each entity to b_blue_item_layout through the BR.myBludeDevice binding variable, then
     * adjusts the header view and the click handling.
     */
    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {

        DeviceLogic logic;
        String deviceSn;

        public MyAdapter(List<BleScanDeviceEntity> data, DeviceLogic logic, String deviceSn) {
            super(R.layout.b_blue_item_layout, BR.myBludeDevice, data);
            this.logic = logic;
            this.deviceSn = deviceSn;
        }

        @Override
        protected void convert(GenericViewHolder helper, BleScanDeviceEntity entity) {
            super.convert(helper, entity);
            int layoutPosition = helper.getAdapterPosition();

            View nameKEy = helper.getView(R.id.key_value);
            ViewGroup.LayoutParams layoutParams = nameKEy.getLayoutParams();

            // Only the first row shows the key_value view, at -1 (MATCH_PARENT) by -2
            // (WRAP_CONTENT); every other row sets it to 0 by 0, so it appears once. For example,
            // position 0 gets -1/-2 and position 3 gets 0/0.
            if (layoutPosition == 0) {
                layoutParams.width = -1;
                layoutParams.height = -2;
            } else {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
            // Sends the page's serial plus this row's device name and address to the shared
            // DeviceLogic; the activity receives the outcome as message 22.
            helper.getView(R.id.device_layout).setOnClickListener(v -> {
                logic.setBatteryBleInfo(deviceSn, entity.getDeviceName(), entity.getDeviceAddress());
            });
            // The same LayoutParams object is set back after changing it, so the new size is
            // applied to the view.
            nameKEy.setLayoutParams(layoutParams);
        }
    }


}
