/*
 * Lets the user choose a classic-Bluetooth speaker for the device named by the "deviceSn" extra.
 * On create, it registers a broadcast receiver and starts discovery; if Bluetooth is off, it
 * enables it first and lets the state-change broadcast start discovery. It also asks DeviceLogic
 * for the currently linked speaker and shows it in a status line above the list. Each discovered
 * device with a new, non-empty name is appended as a row. Tapping a row opens a dialog for an
 * optional password and sends the choice through DeviceLogic. Type 25 replies are handled as the
 * save result and type 16 replies as the linked-device status.
 */
package com.velneria.activity.mine.extraDevice.Sound;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.car.bluetooth.utils.BluetoothAdapterUtils;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SoundScanClassicAcitivity extends RecyclerViewActivity implements PropertyListener {


    //获取sn
    private String sn;

    /**
     * Names already listed: repeated ACTION_FOUND broadcasts add at most one row per name, so two
     * devices sharing a name appear only once.
     */
    List<String> tempName = new ArrayList<>();

    /**
     * List given to SAdapter when it is created.
     */
    private List<BluetoothDevice> listSound;
    private SAdapter adapter1;
    DeviceLogic deviceLogic;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver blueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("ble device scan", device.getName() + ":" + device.getAddress());
                // Nameless devices are skipped because both the row text and the saved choice use
                // the device name.
                if (!TextUtils.isEmpty(device.getName()) && !tempName.contains(device.getName())) {
                    adapter1.addData(device);
                    tempName.add(device.getName());
                }

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.e(TAG, "onReceive: 开始扫描蓝牙");
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {

                // When Bluetooth was off at start, onCreate only requested enabling; discovery
                // begins here once a state change reports the adapter enabled.
                if (BluetoothAdapterUtils.getInstance().isAlreadEnable()) {
                    BluetoothAdapterUtils.getInstance().startDiscovery();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("deviceSn");
        initRecyclerView(R.drawable.six_back, "音响设置", create(), new int[0]);
        deviceLogic = new DeviceLogic(getActivity());
        // Subscribes to DeviceLogic message types 25 and 16, the two types onMessageReceive
        // handles.
        deviceLogic.addListener1(this, 25, 16);
        listSound = new ArrayList<>();
        adapter1 = new SAdapter(R.layout.wifi_item_layout, 0, listSound);
        setAdapter(adapter1);

        // Registering before discovery starts means ACTION_FOUND broadcasts from the first scan
        // are received.
        registerBleBroadcast();
        if (BluetoothAdapterUtils.getInstance().isAlreadEnable()) {
            BluetoothAdapterUtils.getInstance().startDiscovery();
        } else {
            // Enabling runs on a separate thread; the later ACTION_STATE_CHANGED broadcast then
            // starts discovery.
            new Thread(() -> {
                BluetoothAdapterUtils.getInstance().openBluetooth();
            }).start();
        }

        // Built before getSoundBleInfo is requested, because the type 16 reply writes its text
        // here.
        conState = new TextView(this);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conState.setLayoutParams(lp);
        conState.setText("当前未连接");
        conState.setTextColor(ContextCompat.getColor(this,R.color.b_color_333333));
        conState.setPadding(40, 20, 20, 20);
        // Index 0 places the status line above the device list.
        bodyLayout.addView(conState, 0);
        deviceLogic.getSoundBleInfo(sn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBleBroadcast in onCreate, and discovery is stopped so it does not
        // continue after the screen closes.
        unregisterReceiver(blueReceiver);
        BluetoothAdapterUtils.getInstance().stopDiscovery();
    }

    /**
     * Status line showing the currently linked speaker.
     */
    TextView conState;

    @Override
    public void onMessageReceive(Object who, int type, Object... values) {
        super.onMessageReceive(who, type, values);
        if (who instanceof DeviceLogic) {
            if (type == 25) {
                dismissLoadView();
                ServerBean serverBean = (ServerBean) values[0];
                // A successful save closes the screen. A failure shows the server's message, and a
                // null bean shows fixed text.
                if (serverBean != null && serverBean.isSuc()) {
                    showToast("设置成功");
                    finishActivity();
                } else if (serverBean != null) {
                    showToast(serverBean.getMsg());
                } else {
                    showToast("ServerBean null");
                }
            } else if (type == 16) {
                dismissLoadView();
                ServerBean serverBean = (ServerBean) values[0];
                // The text update is posted to the UI thread, where views must be changed.
                runOnUiThread(() -> {
                    if (serverBean != null && serverBean.isSuc()) {

                        // Object data from Gson arrives as a LinkedTreeMap, and its "name" entry
                        // is shown as the linked speaker; any other data shape is shown as not
                        // connected.
                        if (serverBean.getData() instanceof LinkedTreeMap) {
                            LinkedTreeMap map = (LinkedTreeMap) serverBean.getData();
                            String deviceName = (String) map.get("name");
                            conState.setText("当前已连接设备：" + deviceName);
                        } else {
                            conState.setText("当前未连接");
                        }
                    } else {
                        // On failure, the server code is appended to the unknown-status text, or
                        // nothing is appended when the bean is null.
                        conState.setText("当前连接状态未知" + (serverBean != null ? serverBean.getCode() : ""));
                    }
                });
            }
        }
    }

    /**
     * Covers found devices, bond changes, discovery start and finish, and adapter on/off changes,
     * all handled by blueReceiver.
     */
    private void registerBleBroadcast() {
        IntentFilter fliter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        fliter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //监听配对状态广播
        fliter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        //监听扫描状态广播
        fliter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        fliter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        fliter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(blueReceiver, fliter);
    }

    /**
     * Rows for discovered devices; each shows the device name and opens the password dialog when
     * tapped.
     */
    class SAdapter extends MyRecyclerViewAdapter1<BluetoothDevice> {

        public SAdapter(int normalLayoutId, int headerLayoutId, List<BluetoothDevice> data) {
            super(normalLayoutId, headerLayoutId, data);
        }

        @Override
        protected void convert(@NotNull GenericViewHolder holder, BluetoothDevice device) {
            super.convert(holder, device);
            View view = holder.getView(R.id.key_value);
            // Only the row at adapter position 0 shows key_value. Every other row hides it
            // explicitly because recycled rows keep their previous visibility.
            if (holder.getAdapterPosition() == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            ((TextView) holder.getView(R.id.value_text)).setText(device.getName());
            holder.getView(R.id.device_layout).setOnClickListener(v -> {
                // A new EditText is created on each tap to hold the optional password.
                EditText keyEdit = new EditText(SoundScanClassicAcitivity.this.context);
                keyEdit.setHint("没有密码则不填");
                new TipDialog1.Builder(SoundScanClassicAcitivity.this.context).title(device.getName())
                        .contentView(keyEdit)
                        .buttonText(R.string.cancle, R.string.b_ok).cancelable(true).buttonClick((dialog, which, data) -> {
                    // A which of 1 sends the choice; any other value only closes the dialog.
                    if (which == 1) {
                        // An empty field is sent as an empty password; either branch saves and
                        // then dismisses the dialog.
                        if (!TextUtils.isEmpty(keyEdit.getText().toString())) {
                            deviceLogic.setSoundBleInfo(sn, device.getName(), keyEdit.getText().toString());
                            dialog.dismiss();
                        } else {
                            deviceLogic.setSoundBleInfo(sn, device.getName(), "");
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }).build().show();
            });
        }
    }
}
