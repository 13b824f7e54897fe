package com.velneria.activity.main.carfunction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Base64;
import com.renvenix.golo3.tt7n.TMPSRemoteActivity;
import com.renvenix.golo3.tt7n.databinding.ActivityTmpsGuideBinding;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.velneria.utils.VehicleUtils;

import java.nio.charset.StandardCharsets;

/**
 * Guide screen for tire pressure monitoring. It offers a buy link, a device connection check and a
 * help page.
 */
public class TMPSGuideAcitvity extends BaseActivity {

    private ActivityTmpsGuideBinding binding;

    private DeviceLogic deviceLogic;
    private String currentConnectName;
    private String sn = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmps_guide, null, false);
        initView(R.drawable.six_back, "胎压监测", binding.getRoot());

        // The serial is read only once, when the screen is created. Switching vehicles later does
        // not change the sn that gets checked.
        sn = VehicleUtils.checkTransCarCord(this).getSerial_no();

        binding.buyImg.setOnClickListener(v -> {
            String url = "";
            // Non-official builds open the test shop page.
            if (!ApplicationConfig.appInfo.isOfficial()) {// 测试环境
                url = "https://shop-test.example/#/goods/detail/496?";
            } else {
                url = "https://shop.example/#/goods/detail/648?";
            }
            StringBuilder finalUrlBuilder = new StringBuilder(url);

            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            // Without user info, the shop link opens with no share parameter.
            if (userInfo != null) {
                JsonObject object = new JsonObject();
                object.addProperty("app_id", BaseGoloInterface.app_id);
                object.addProperty("mobile", userInfo.mobile);
                object.addProperty("is_share", "0");
                try {
                    // share is the Base64 of a JSON object holding app_id, mobile and is_share
                    // "0". It is appended after the "?" already in the URL. If encoding fails, the
                    // link opens without it.
                    String result = Base64.encode(object.toString().getBytes(StandardCharsets.UTF_8));
                    finalUrlBuilder.append("share");
                    finalUrlBuilder.append("=");
                    finalUrlBuilder.append(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent();
            // The target activity is named by a string inside the package from appInfo, so no
            // class reference is needed.
            intent.setClassName(ApplicationConfig.appInfo.packageName, "com.velneria.activity.car.BuyWebViewActivity");
            intent.putExtra("entity", WebViewEntity.create(finalUrlBuilder.toString()));
            startActivity(intent);
        });

        binding.rlCheck.setOnClickListener(v -> {
            // The loading view stays up until DeviceLogic reports back in onMessageReceive.
            showLoadView("");
            deviceLogic.getTMPSBLEInfo(sn);
        });

        binding.rlHelp.setOnClickListener(v -> UrlWebViewActivity.start(context, WebViewEntity.create("使用说明", "https://help.example/?action=common_problem.taiya_spec")));

        // The listener is registered for type 33, the response to getTMPSBLEInfo. Clicks can only
        // run after onCreate, so deviceLogic is set by then.
        deviceLogic = new DeviceLogic(getActivity());
        deviceLogic.addListener1(this, 33);
    }

    @Override
    public void onMessageReceive(Object object, int messageType, Object... changedInfo) {
        super.onMessageReceive(object, messageType, changedInfo);

        if (object instanceof DeviceLogic) {

            // The loading view is dismissed for every DeviceLogic message, before the type is
            // checked, so it never stays on.
            dismissLoadView();

            if (messageType == 33) {
                //TMPS设备名称
                final ServerBean serverBean = ((ServerBean) changedInfo[0]);
                if (serverBean == null || !serverBean.isSuc()) {
                    showToast("胎压设备蓝牙未连接 " + (serverBean == null ? "" : serverBean.getMsg()));
                    return;
                }

                // A success with no data ends quietly, without a toast.
                if (serverBean.getData() == null) {
                    return;
                }

                // Gson hands back untyped JSON objects as LinkedTreeMap. A non-empty "name" means
                // a device is connected, and its serial is passed on as "deviceSn".
                if (serverBean.getData() instanceof LinkedTreeMap) {
                    currentConnectName = (String) (((LinkedTreeMap) serverBean.getData()).get("name"));
                    if (!TextUtils.isEmpty(currentConnectName)) {
                        //跳转TMPS界面
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceSn", sn);
                        showActivity(TMPSRemoteActivity.class, bundle);
                    } else {
                        showToast("胎压设备蓝牙未连接，请在我的设备中设置");
                    }
                } else {
                    showToast("胎压设备蓝牙未连接，请在我的设备中设置");
                }

            } else {
                showToast("胎压设备蓝牙未连接");
            }
        }
    }
}
