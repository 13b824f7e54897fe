/*
 * Collects feedback text and a type chosen with a radio group. It sends them through
 * AboutSoftwareLogic.addFeedback together with the OS release, device model, language and a
 * generated file id. The response callback moves to the UI thread to close the progress dialog,
 * then either finishes the screen or shows a failure toast. The title bar's right action opens a
 * common-problems web page, and the history link opens FeedBackHistoryActivity.
 */
package com.velneria.activity.setting.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.AboutSoftwareLogic;
import com.renvenix.golo3.databinding.ImActivityFeedBackHeadBinding;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.config.ConfigLogic;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.utils.LanguageUtils;
import com.google.gson.JsonObject;

/**
 * 文件名称: FeedBackActivity
 * 摘       要: 反馈页面
 **/
public class FeedBackActivity extends BaseActivity {
    private ImActivityFeedBackHeadBinding binding;
    private String sys_VERSION;
    private String Product_Model;
    private AboutSoftwareLogic aboutsoftwareinterface;
    private String fback_file_id;
    /**
     * 0 while the button checked at start-up is selected, 1 for any other selection. It stays 0
     * until the selection first changes.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.im_activity_feed_back_head, null, false);
        initView(R.drawable.six_back, R.string.help_feedbacks, binding.getRoot(), R.string.pre_faq);
        init();

    }

    @Override
    protected void rightClick(int backid, View rightView) {
        super.rightClick(backid, rightView);
        // Only backid 0 opens the common-problems page. Other values get only the base class
        // handling.
        if (backid == 0) {
            ConfigLogic bdl = new ConfigLogic();
            String url = bdl.getUrl("common_problem.golo_car_app_cn");
            UrlWebViewActivity.start(this, WebViewEntity.create(getString(R.string.common_problem), url));
        }
    }

    private void init() {
        aboutsoftwareinterface = new AboutSoftwareLogic(context);
        // Captured once, before the listener is attached. Each later selection is compared with
        // the button checked at start-up, not with a fixed id.
        int radioId = binding.radioGroup.getCheckedRadioButtonId();
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioId) {
                type = 0;
            } else {
                type = 1;
            }
        });
        sys_VERSION = Build.VERSION.RELEASE;//获得系统版本
        Product_Model = Build.MODEL;//获得手机型号
        binding.submitText.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only feedback
            // is still sent.
            if (TextUtils.isEmpty(binding.etFeedback.getText())) {
                showToast(R.string.feedback_content_not_null);
                return;
            }
            // Joins the login id and the current time in whole seconds. For example, login id "42"
            // at 5000 ms gives "425". Two submits within the same second get the same id.
            fback_file_id = GoloInterface.login_id + System.currentTimeMillis() / 1000;

            // Cancelling the sending dialog cancels the addFeedback request.
            showProgressDialog(R.string.string_sending, () -> aboutsoftwareinterface.cancelRequest());
            aboutsoftwareinterface.addFeedback(type, null, binding.etFeedback.getText().toString(), fback_file_id, LanguageUtils.getlanguage(), Product_Model, sys_VERSION, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                @Override
                public void onResponse(ServerBean<JsonObject> response) {
                    // The dialog, toast and finish are wrapped in runOnUiThread, so they run on
                    // the main thread whichever thread delivers the response.
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        if (response.isSuc()) {
                            showToast(R.string.submit_success);
                            finish();
                        } else {
                            showToast(R.string.submit_failed);
                        }
                    });
                }
            });
        });
        binding.historyText.setOnClickListener(v ->
                showActivity(FeedBackHistoryActivity.class));
    }

}
