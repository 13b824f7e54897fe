/*
 * Scans for Bluetooth devices through the BatteryBlue singleton and lists them, and tapping a
 * device opens BatteryResult1Activity. onCreate registers this activity for a set of message
 * codes, then scan shows a loading view and starts scanning. Results and failures come back
 * through onMessageReceive, which either appends devices or shows a failure view whose button
 * retries the scan or opens a system settings screen. Returning from those settings screens
 * restarts the scan, other activity results go to the Bluetooth manager, and onDestroy unregisters
 * and destroys the manager.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo.partner.battery.logic.BatteryBlue;
import com.renvenix.golo3.blue.BlueManager;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.tools.ClickAble;
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.load.LoadFailView;

import java.util.ArrayList;
import java.util.List;

public class BlueScanActivity extends RecyclerViewActivity {
    private MyRecyclerViewAdapter1<BleScanDeviceEntity> adapter1;
    private BatteryBlue blueManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView(R.drawable.b_back, R.string.b_blue_list, Color.TRANSPARENT);
        setEnabled(false);
        adapter1 = new MyAdapter(new ArrayList<>());
        setAdapter(adapter1);
        blueManager = BatteryBlue.getInstance();
        //蓝牙相关
        blueManager.addListener1(this
                , 65522
                , 65523
                , 65527
                , 65524
                , 65525
                , 65520
                , 65521
        );
        //获取蓝牙列表
        scan();
    }

    /**
     * Called at start, from each retry button and after returning from settings, and it shows the
     * loading view before scanning so an earlier failure view is replaced.
     */
    private void scan() {
        showLoadView(R.string.b_scan);
        blueManager.startScan(this);
    }

    @Override
    public void onMessageReceive(Object who, int what, Object... arg) {
        super.onMessageReceive(who, what, arg);
        // Messages from any other sender only reach the superclass.
        if (who instanceof BlueManager) {
            switch (what) {
                // Both of these codes close the screen.
                case 65520:
                case 65521:
                    finishActivity();
                    break;
                case 65522:
                    //蓝牙打开失败
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(R.string.b_blue_open_fail)
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> scan())
                            .build());
                    break;
                case 65523:
                    //列表为空
                    adapter1.setNewData(new ArrayList<>());
                    String content = getString(R.string.b_problem_guide);
                    // The guide title is appended at the end, and the colour and click spans below
                    // look up that same text, so they land on the trailing guide words.
                    String errorMsg = getString(R.string.b_no_scan_use_devices) + "，" + getString(R.string.b_please_refer_to) + content;
                    SpannableText spannable = new SpannableText(errorMsg);
                    spannable.getColorSpannable(ContextCompat.getColor(context, R.color.b_color_03B097), content)
                            .getClickSpannable(new ClickAble(v -> {
                                Intent intent = new Intent(getActivity(), HelpQuestionActivity.class);
                                HelperEntity helperEntity = new HelperEntity();
                                helperEntity.type_name = getString(R.string.b_common_problem);
                                helperEntity.key = getString(R.string.b_helpTitle1);
                                helperEntity.value = getString(R.string.b_helpContent1);
                                intent.putExtra("data", helperEntity);
                                startActivity(intent);
                            }, false), content);
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(spannable.builder())
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> scan())
                            .build());
                    break;
                case 65524:
                    //GPS未开启
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(R.string.b_scan_open_location)
                            .errorBtnMsg(R.string.b_open_location)
                            .onCLick(v -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2000))
                            .build());
                    break;
                case 65525:
                    //位置权限不允许
                    loadFail(new LoadFailView.Builder(context)
                            .errorMsg(R.string.b_blue_scan_is_need_permission)
                            .errorBtnMsg(R.string.b_set_permission)
                            .onCLick(v -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                // The app details screen is opened for this package, and request
                                // code 3000 triggers a rescan on return.
                                startActivityForResult(intent, 3000);
                            })
                            .build());
                    break;
                case 65527:
                    //得到蓝牙列表设备信息
                    BleScanDeviceEntity entity = (BleScanDeviceEntity) arg[0];
                    adapter1.addData(entity);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both settings returns rescan whatever the resultCode, because only a fresh scan shows
        // whether the setting changed.
        if (requestCode == 3000) {
            //位置权限
            scan();
        } else if (requestCode == 2000) {
            //GPS服务
            scan();
        } else {
            //蓝牙
            if (blueManager != null) {
                // Any other request code is handed to the manager's handler.
                blueManager.onActivityResultHandler4OpenBlue(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (blueManager != null) {
            // The listener is removed before the shared instance is destroyed.
            blueManager.removeListener(this);
            blueManager.destroy();
        }
    }

    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {
        public MyAdapter(List<BleScanDeviceEntity> data) {
            super(R.layout.b_blue_item_layout, BR.myBludeDevice, data);
        }

        @Override
        protected void convert(GenericViewHolder holder, BleScanDeviceEntity item) {
            super.convert(holder, item);
            // Only the row at position 0 shows the key_value header: -1 and -2 are MATCH_PARENT
            // and WRAP_CONTENT, and other rows get 0 by 0. The size is set on every bind because a
            // recycled holder keeps the size from its last row.
            int position = holder.getAdapterPosition();
            View keyValueView = holder.getView(R.id.key_value);
            ViewGroup.LayoutParams layoutParams = keyValueView.getLayoutParams();
            if (position == 0) {
                layoutParams.width = -1;
                layoutParams.height = -2;
            } else {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
            holder.getView(R.id.device_layout).setOnClickListener(v -> {
                // The current activity comes from BaseActivity, and after the result screen
                // starts, ActivityStackUtils is asked to finish activities of that class.
                Context activity = BaseActivity.getActivity();
                Intent intent = new Intent(activity, BatteryResult1Activity.class);
                // The action "test_action" separates this launch from the "history_action" launch
                // in HistoryActivity, which opens the same screen.
                intent.setAction("test_action");
                intent.putExtra("data", item);
                activity.startActivity(intent);
                ActivityStackUtils.finishActivity(activity.getClass());
            });
            keyValueView.setLayoutParams(layoutParams);
        }
    }
}
