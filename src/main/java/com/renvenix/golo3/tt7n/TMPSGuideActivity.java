/*
 * Entry screen for tyre-pressure monitoring with three actions: open a shop page, check whether
 * the tyre-pressure unit is connected, and open a help page. The check sends a DeviceLogic request
 * for the serial number taken from the serial_no extra. The reply comes back through
 * onMessageReceive, which opens TMPSRemoteActivity with that serial number only when the returned
 * data carries a non-empty name. Otherwise it shows a not-connected toast.
 */
package com.renvenix.golo3.tt7n;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Base64;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsGuideBinding;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.nio.charset.StandardCharsets;

public class TMPSGuideActivity extends BaseActivity {
    private ActivityTmpsGuideBinding binding;
    private DeviceLogic deviceLogic;

    private String currentConnectName;
    private String sn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_guide, null, false);
        initView(R.drawable.six_back, "胎压监测", binding.getRoot());
        sn = getIntent().getStringExtra("serial_no");
        binding.buyImg.setOnClickListener(v -> {
            // isOfficial picks which of the two shop addresses is used.
            boolean debug = ApplicationConfig.appInfo.isOfficial();
            String buyUrl = debug ? "https://shop.example/#/goods/detail/648?" : "https://shop-test.example/#/goods/detail/496?";
            StringBuilder url = new StringBuilder(buyUrl);
            UserInfo user = UserInfoManager.getInstance().getUserInfo();
            if (user != null) {
                // For a logged-in user, the mobile number and fixed app and share flags are packed
                // as JSON, Base64-encoded and appended as the share query value. Without a user
                // the address is opened unchanged.
                JsonObject json = new JsonObject();
                json.addProperty("app_id", "YOUR_APP_ID");
                json.addProperty("mobile", user.mobile);
                json.addProperty("is_share", "0");
                try {
                    String share = Base64.encode(json.toString().getBytes(StandardCharsets.UTF_8));
                    url.append("share").append("=").append(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent();
            // The web page activity is started by class name inside the host package taken from
            // ApplicationConfig.
            intent.setClassName(ApplicationConfig.appInfo.packageName, "com.velneria.activity.car.BuyWebViewActivity");
            intent.putExtra("entity", WebViewEntity.create(url.toString()));
            startActivity(intent);
        });
        binding.rlCheck.setOnClickListener(v -> {
            // onMessageReceive dismisses this progress dialog on any DeviceLogic message.
            showProgressDialog(com.renvenix.golo3.general.R.string.loading, null);
            deviceLogic.getTMPSBLEInfo(sn);
        });
        binding.rlHelp.setOnClickListener(v -> {
            UrlWebViewActivity.start(context, WebViewEntity.create("使用说明", "https://help.example/?action=common_problem.taiya_spec"));
        });
        // deviceLogic is created after the click handlers are set, which works because clicks can
        // only arrive after onCreate returns. Registering for GET_TEMPS_BLUE routes the reply of
        // getTMPSBLEInfo back to onMessageReceive.
        deviceLogic = new DeviceLogic(context);
        deviceLogic.addListener1(this, DeviceLogic.GET_TEMPS_BLUE);
    }

    @Override
    public void onMessageReceive(Object object, int messageKey, Object... values) {
        super.onMessageReceive(object, messageKey, values);
        if (object instanceof DeviceLogic) {
            dismissProgressDialog();
            if (messageKey == DeviceLogic.GET_TEMPS_BLUE) {
                ServerBean bean = (ServerBean) values[0];
                if (bean != null && bean.isSuc()) {
                    // Gson maps an untyped JSON object to LinkedTreeMap, so any other data shape
                    // is treated as not connected.
                    if (bean.getData() instanceof LinkedTreeMap) {
                        currentConnectName = (String) ((LinkedTreeMap) bean.getData()).get("name");
                        if (TextUtils.isEmpty(currentConnectName)) {
                            showToast("胎压设备蓝牙未连接，请在我的设备中设置");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceSn", sn);
                            showActivity(TMPSRemoteActivity.class, bundle);
                        }
                    } else {
                        showToast("胎压设备蓝牙未连接，请在我的设备中设置");
                    }
                } else {
                    showToast("胎压设备蓝牙未连接 " + (bean == null ? "" : bean.getMsg()));
                }
            } else {
                showToast("胎压设备蓝牙未连接");
            }
        }
    }

}
