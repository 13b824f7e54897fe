/*
 * Runs the battery check home screen: a shop button, a check row and a list of menu rows. The menu
 * rows are built from two parallel resource arrays. The check row asks DeviceLogic for the
 * battery's Bluetooth info for the device serial passed in the "sn" extra. The answer arrives
 * later in onMessageReceive, which closes the progress dialog and then either shows a toast or
 * opens BatteryResult1Activity in test mode with the same serial.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.databinding.BMainItemLayoutBinding;
import com.renvenix.golo3.battery.databinding.BMainLayoutBinding;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.google.gson.internal.LinkedTreeMap;

public class BatteryMainActivity extends BaseActivity {
    private BMainLayoutBinding binding;
    private String sn="";
    private DeviceLogic deviceLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.b_main_layout, null, false);
        initView(R.drawable.b_back, R.string.b_check, binding.getRoot());
        // The base address depends on appInfo.isOfficial(). The page opens only when a user is
        // logged in; with no user info, the click does nothing.
        binding.buyImg.setOnClickListener((view)->{
            String url;
            if(!ApplicationConfig.appInfo.isOfficial()){
                url = "https://shoptest.example/addons/litestore#/goods?";
            }else{
                url = "https://shop.example/addons/litestore#/goods?";
            }

            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            if(userInfo != null){
                // spec_sku_id is sent empty, and user_id comes from the logged-in user, so the
                // page can tell who is buying.
                url +=String.format("id=544&store_id=5&spec_sku_id=%s&bg_color=%s&appid=%s&user_id=%s&routerName=shop&hide_navbar=1",
                        "","008875","YOUR_APP_ID",userInfo.user_id);

                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                IntentUtils.startIntent(context, UriConstants.INSTANCE.getAppCicpWeb(),bundle);

            }

        });


        // Stored before any click can happen. If the extra is absent this is null, and it is
        // passed on to every request and screen unchanged.
        sn = getIntent().getStringExtra("sn");
        binding.batteryCheckLayout.getRoot().setOnClickListener((view)->{
            check();
        });
        initBodyView();

        deviceLogic = new DeviceLogic(this);
        // Registers for GET_BATTERY_BLUE so the reply to check() reaches onMessageReceive.
        deviceLogic.addListener1(this, DeviceLogic.GET_BATTERY_BLUE);
    }
    /**
     * b_main_array and b_main_img_array are read by the same index, so the i-th name pairs with
     * the i-th icon. Each row's tag holds its index, and the click switch uses it: 0 opens history
     * with the serial, 1 opens help, 2 opens settings, and any higher index does nothing.
     */
    private void initBodyView() {
        TypedArray ta = resources.obtainTypedArray(R.array.b_main_array);
        TypedArray typedArray_collection = resources.obtainTypedArray(R.array.b_main_img_array);
        int length=ta.length();
        for(int i=0;i<length;i++) {
            // This local binding shadows the field, which is why the row is added through
            // this.binding below.
            BMainItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.b_main_item_layout, null, false);
            binding.nameText.setText(getString(ta.getResourceId(i,0)));
            binding.iconImg.setImageResource(typedArray_collection.getResourceId(i,0));
            binding.getRoot().setTag(i);
            binding.getRoot().setOnClickListener((view)->{
                int position = (int) view.getTag();
                switch (position) {
                    case 0://历史记录
                        Intent intent = new Intent(context, HistoryActivity.class);
                        intent.putExtra("sn",sn);
                        startActivity(intent);
                        break;
                    case 1://帮助
                        showActivity(HelpActivity.class);
                        break;
                    case 2://设置
                        showActivity(BatterySettingActivity.class);
                        break;
                }

            });
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.topMargin= (int) WindowUtils.getDip(R.dimen.dp_20);
            linearLayoutParams.leftMargin=linearLayoutParams.rightMargin= (int) WindowUtils.getDip(R.dimen.dp_32);
            this.binding.rootLayout.addView(binding.getRoot(), linearLayoutParams);
        }

    }

    /**
     * The progress dialog shown here is closed in onMessageReceive when DeviceLogic answers.
     */
    private void check() {
        showProgressDialog(R.string.loading,null);
        deviceLogic.getBatteryBleInfo(sn);
    }

    @Override
    public void onMessageReceive(Object manager, int id,Object...objects) {
        super.onMessageReceive(manager, id,objects);
        if(manager instanceof DeviceLogic){
            // Dismissed for any DeviceLogic message, before the id is checked.
            dismissProgressDialog();
            if(id==DeviceLogic.GET_BATTERY_BLUE){
                ServerBean serverBean= (ServerBean) objects[0];
                if(serverBean.isSuc()){
                    // A successful reply must carry a map. An empty "name" means no battery device
                    // is configured. A "status" of "0" means the battery is not connected over
                    // Bluetooth. Any other status opens the result screen in test mode.
                    if(serverBean.getData() instanceof LinkedTreeMap){
                        LinkedTreeMap data = (LinkedTreeMap) serverBean.getData();
                        String name = (String) data.get("name");
                        if(TextUtils.isEmpty(name)){
                            showToast("没有发现电池设备，请在我的设备中进行电池设置");
                        }else {
                            String status = (String) data.get("status");
                            if("0".equals(status)){
                                showToast("电池设备蓝牙未连接，请稍后重试");
                            }else{
                                Intent intent = new Intent(context, BatteryResult1Activity.class);
                                intent.setAction(BatteryResult1Activity.TEST_ACTION);
                                intent.putExtra("sn",sn);
                                context.startActivity(intent);
                            }
                        }
                    }else{
                        showToast("没有发现电池设备，请在我的设备中进行电池设置");
                    }




                }else{
                    showToast(serverBean.getMsg());
                }

            }
        }
    }

}
