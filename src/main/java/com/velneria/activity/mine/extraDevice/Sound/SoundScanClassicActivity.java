/*
 * Screen for choosing which Bluetooth speaker the device, identified by the serial passed in the
 * start intent, should use. On create it asks DeviceLogic for the currently stored speaker, and
 * the GET_SOUND_BLUE reply, whatever its outcome, starts a scan through SoundBlue after the
 * Bluetooth checks and, before API 31, the location checks. Each newly found device is appended to
 * the adapter list, which handResult keeps sorted by signal with the stored speaker pinned first.
 * Tapping the stored entry offers deletion, while tapping another asks for an optional password
 * and binds it; a successful bind or delete closes the screen.
 */
package com.velneria.activity.mine.extraDevice.Sound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.BottomDiag;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundScanClassicActivity extends RecyclerViewActivity implements PropertyListener {

    /**
     * Launch entry; the serial is read back in onCreate and sent with every DeviceLogic request.
     */
    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, SoundScanClassicActivity.class);
        intent.putExtra("deviceSn", deviceSn);
        context.startActivity(intent);
    }

    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("deviceSn");
        initRecyclerView(R.drawable.six_back, "音响设置", create().onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh during a running scan only hides the spinner instead of
                // starting a second scan.
                if (mBlueManager.isScan()) myRecyclerView.dismissLoadView();
                else scan();
            }

            @Override
            public void onLoadMore() {

            }
        }).refreshDirection(SwipeRefreshLayoutDirection.TOP));
        deviceLogic = new DeviceLogic(this);
        // Subscribes to the three server replies handled in onMessageReceive.
        deviceLogic.addListener1(this, DeviceLogic.SET_SOUND_BLUE, DeviceLogic.GET_SOUND_BLUE, DeviceLogic.DEL_SOUND);
        adapter1 = new MyAdapter(new ArrayList<BleScanDeviceEntity>());
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.device_layout) {
                // Rapid repeat taps are ignored, so only one dialog opens.
                if (!Utils.isTooWorryClick()) {
                    BleScanDeviceEntity item = adapter1.getItem(position);
                    if (item.equals(adapter1.mBleScanDeviceEntity)) { // 取消绑定
                        showDelDialog();
                    } else { // 绑定
                        EditText editText = new EditText(context);
                        editText.setHint("没有密码则不填");
                        new TipDialog1.Builder(context).title(item.getDeviceName()).contentView(editText).buttonText(R.string.pre_cancel, R.string.b_ok).buttonClick((dialog, which, buttonView) -> {
                            // Any button dismisses the dialog, but only which 1 sends the binding
                            // request, with an empty string when no password was typed.
                            if (which == 1) {
                                showProgressDialog(com.chad.library.R.string.loading, null);
                                if (!TextUtils.isEmpty(editText.getText().toString())) {
                                    deviceLogic.setSoundBleInfo(sn, item.getDeviceName(), editText.getText().toString());
                                } else {
                                    deviceLogic.setSoundBleInfo(sn, item.getDeviceName(), "");
                                }
                            }
                            dialog.dismiss();
                        }).build().show();
                    }
                }
            }
        });
        setAdapter(adapter1);
        mBlueManager = new SoundBlue();
        // Only these four scanner events reach onMessageReceive; support and adapter failures end
        // the screen there.
        mBlueManager.addListener1(this, BlueManager.SCAN_NO_RESULT, BlueManager.SCAN_SINGLE_RESULT, BlueManager.SCAN_NO_SUPPORT, BlueManager.SCAN_NO_ADAPTER);
        showProgressDialog(com.chad.library.R.string.loading, null);
        // The scan is not started here but once this request's reply arrives, so the stored
        // speaker is known before results are sorted.
        deviceLogic.getSoundBleInfo(sn);
    }

    private void showDelDialog() {
        // The sheet has one item, so position 0 is the only delete choice and cancel does nothing.
        new BottomDiag.Builder(this).items(new CharSequence[]{getString(R.string.pre_del_sound)}).onItemClickListener((dialog, position) -> {
            if (position == 0) {
                showProgressDialog(R.string.deleting, null);
                deviceLogic.delSound(sn);
            }
        }).withCancel(true).builder().show();
    }

    private DeviceLogic deviceLogic;
    private MyAdapter adapter1;

    private void scan() {
        PermissionUtils.reqBlePermission(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void agree() {
                // From API 31 the scan goes ahead without checking location services; older
                // versions scan only when location is switched on.
                if (Build.VERSION.SDK_INT >= 31) {
                    showLoadView(R.string.b_scan);
                    mBlueManager.startScan(SoundScanClassicActivity.this);
                } else {
                    if (Utils.isOpenLocation(context)) {
                        showLoadView(R.string.b_scan);
                        mBlueManager.startScan(SoundScanClassicActivity.this);
                    } else {
                        // 2000 is the request code that onActivityResult answers by calling scan
                        // again, so the location check repeats. The dismiss callback closes the
                        // screen when nothing has been found yet.
                        PermissionUtils.openLocation(SoundScanClassicActivity.this, getString(R.string.pre_blue_scan_have_open_location), 2000, () -> {
                            if (!myRecyclerView.hasData()) finish();
                            else dismissLoadView();
                        });
                    }
                }
            }

            @Override
            public void rejection() {
                // 3000 plays the same role for the settings screen after a permission refusal.
                PermissionUtils.openSetting(SoundScanClassicActivity.this, PermissionUtils.INSTANCE.getRejectionPrompt(), 3000, () -> {
                    if (!myRecyclerView.hasData()) finish();
                    else dismissLoadView();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code passed to openBlue below. Success rescans, and anything else shows the
        // prompt again with the same code, so the loop ends only when the user agrees or dismisses
        // it.
        if (requestCode == 16775577) {
            if (resultCode == Activity.RESULT_OK) scan();
            else {
                PermissionUtils.openBlue(this, getString(R.string.pre_blue_access_denied), 16775577, () -> {
                    if (!myRecyclerView.hasData()) finish();
                    else dismissLoadView();
                });
            }
        } else if (requestCode == 2000 || requestCode == 3000) scan();
    }

    private synchronized void handResult(List<BleScanDeviceEntity> data) {
        // Sorts by descending signal: entries at -45 and -80 end up in the order -45, then -80.
        Collections.sort(data, (bleScanDeviceEntity, t1) -> Integer.compare(t1.getRssi(), bleScanDeviceEntity.getRssi()));
        // The stored speaker is moved to index 0. remove is a no-op when it was not seen in the
        // scan, so it is inserted either way.
        if (adapter1.mBleScanDeviceEntity != null) {
            data.remove(adapter1.mBleScanDeviceEntity);
            data.add(0, adapter1.mBleScanDeviceEntity);
        }
        // data is often the adapter's own list, changed in place and then set back.
        adapter1.setNewData(data);
    }


    private BlueManager mBlueManager;

    @Override
    public void onMessageReceive(Object sender, int what, Object... objects) {
        super.onMessageReceive(sender, what, objects);
        if (sender instanceof BlueManager) {
            switch (what) {
                case BlueManager.SCAN_NO_SUPPORT:
                case BlueManager.SCAN_NO_ADAPTER:
                    showToast(R.string.pre_no_support_blue);
                    finish();
                    break;
                case BlueManager.SCAN_NO_RESULT:// 扫描无结果
                    // Earlier results, such as the stored speaker, keep the list on screen; only
                    // an empty list swaps in the retry view.
                    if (adapter1.getItemCount() > 0) dismissLoadView();
                    else {
                        adapter1.setNewData(new ArrayList<>());
                        loadFail(new LoadFailView.Builder(context).errorMsg("重试").errorBtnMsg(R.string.pre_try).onCLick(view -> scan()).build());
                    }
                    break;
                case BlueManager.SCAN_SINGLE_RESULT:
                    BleScanDeviceEntity bleScanDeviceEntity = (BleScanDeviceEntity) objects[0];
                    List<BleScanDeviceEntity> data = adapter1.getData();
                    // SoundBlue already filters duplicates within one scan; this check also covers
                    // devices kept from an earlier scan and the stored speaker entry.
                    if (!data.contains(bleScanDeviceEntity)) {
                        data.add(bleScanDeviceEntity);
                        handResult(data);
                    } else {
                        dismissLoadView();
                    }
                    break;
            }
        } else if (sender instanceof DeviceLogic) {
            // Every server reply ends the progress dialog opened before its request.
            dismissProgressDialog();
            if (what == DeviceLogic.SET_SOUND_BLUE) {
                ServerBean bean = (ServerBean) objects[0];
                if (bean.isSuc()) {
                    showToast("设置成功");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            } else if (what == DeviceLogic.GET_SOUND_BLUE) {
                ServerBean bean = (ServerBean) objects[0];
                if (bean.isSuc()) {
                    Object data = bean.getData();
                    // Gson gives untyped JSON objects as LinkedTreeMap, so other shapes are
                    // ignored and no speaker is marked.
                    if (data instanceof LinkedTreeMap) {
                        LinkedTreeMap<String, String> linkedTreeMap = (LinkedTreeMap<String, String>) data;
                        String name = linkedTreeMap.get("name");
                        if (!StringUtils.isEmpty(name)) {
                            // The stored speaker has no live signal, so rssi is 0; it matches a
                            // scanned entry only through BleScanDeviceEntity.equals.
                            BleScanDeviceEntity bleScanDeviceEntity = new BleScanDeviceEntity(name, linkedTreeMap.get("address"), 0);
                            adapter1.setDevice(bleScanDeviceEntity);
                            handResult(adapter1.getData());
                        }
                    }
                }
                // Runs on success and failure alike, so a missing or failed lookup still lets the
                // user pick a speaker.
                scan();
            } else if (what == DeviceLogic.DEL_SOUND) {
                ServerBean bean = (ServerBean) objects[0];
                if (bean.isSuc()) {
                    showToast(R.string.pre_del_suc);
                    finish();
                } else {
                    showToast(R.string.pre_del_fail);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBlueManager != null) {
            // The listener is removed before destroy so that no scanner event reaches the closing
            // activity.
            mBlueManager.removeListener(this);
            mBlueManager.destroy();
        }
    }

    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {

        /**
         * Entry currently stored for this device, shown with the selected icon and opening the
         * delete sheet when tapped; it stays null until GET_SOUND_BLUE returns a name.
         */
        private BleScanDeviceEntity mBleScanDeviceEntity;

        public MyAdapter(List<BleScanDeviceEntity> datas) {
            super(R.layout.b_blue_item_layout, 23, datas);
        }

        public void setDevice(BleScanDeviceEntity bleScanDeviceEntity) {
            mBleScanDeviceEntity = bleScanDeviceEntity;
        }

        @Override
        public void convert(GenericViewHolder holder, BleScanDeviceEntity d) {
            super.convert(holder, d);
            int position = holder.getAdapterPosition();
            View itemView = holder.getView(R.id.key_value);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Only the first row shows the key_value view at full width; other rows shrink it to
            // zero size, so it acts as a header above the list.
            if (position == 0) {
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
            itemView.setLayoutParams(layoutParams);
            holder.addOnClickListener(R.id.device_layout);
            // Marks the stored entry; other rows clear the icon because views are recycled.
            if (d.equals(mBleScanDeviceEntity)) holder.setImageDrawable(R.id.status_img, WindowUtils.getDra(R.drawable.pre_single_selected));
            else holder.setImageDrawable(R.id.status_img, null);
        }
    }
}
