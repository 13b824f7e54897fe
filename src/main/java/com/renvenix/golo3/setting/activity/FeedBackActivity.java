/*
 * Collects feedback text and submits it with the device model and OS release through
 * AboutSoftwareLogic. A radio group sets the feedback type, and the submit button checks the text,
 * builds a file id and sends the request. The callback switches to the UI thread to close the
 * progress dialog and report the result. The title bar's right button opens the common-problem web
 * page, and the history link opens the feedback history tabs.
 */
package com.renvenix.golo3.setting.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.AboutSoftwareLogic;
import com.renvenix.golo3.databinding.ImActivityFeedBackHeadBinding;
import com.renvenix.golo3.general.config.InterfaceConfig;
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
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    private AboutSoftwareLogic aboutsoftwareinterface;
    /**
     * Type sent with the feedback. It is 0 while the initially checked radio button is selected
     * and 1 after any other is chosen, and it starts at 0 before any change.
     */
    private int type;
    private String fback_file_id;
    private String sys_VERSION;
    private String Product_Model;

    private ImActivityFeedBackHeadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.im_activity_feed_back_head, null, false);
        initView(R.drawable.six_back, R.string.help_feedbacks, binding.getRoot(), R.string.pre_faq);
        init();
    }

    @Override
    protected void rightClick(int position, View v) {
        super.rightClick(position, v);
        // Only position 0 is handled; it opens the COMMEN_QUESTION URL from ConfigLogic in a web
        // view titled common_problem.
        if (position == 0)
            UrlWebViewActivity.start(this, WebViewEntity.create(getString(R.string.common_problem), new ConfigLogic().getUrl(InterfaceConfig.COMMEN_QUESTION)));
    }

    private void init() {
        aboutsoftwareinterface = new AboutSoftwareLogic(context);
        // The checked id is read once, before the user changes anything, and the listener compares
        // every later selection against it.
        int group = binding.radioGroup.getCheckedRadioButtonId();
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == group) {
                type = 0;
            } else {
                type = 1;
            }
        });
        sys_VERSION = Build.VERSION.RELEASE;
        Product_Model = Build.MODEL;
        binding.submitText.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etFeedback.getText())) {
                showToast(R.string.feedback_content_not_null);
                return;
            }
            // The login id is followed by the current time in whole seconds. For example, login id
            // "1001" at 1234567 ms gives 1234 s and the file id "10011234".
            fback_file_id = GoloInterface.login_id + System.currentTimeMillis() / 1000;
            showProgressDialog(R.string.string_sending, () -> aboutsoftwareinterface.cannelRequest());
            aboutsoftwareinterface.addFeedback(type, null, binding.etFeedback.getText().toString(), fback_file_id, LanguageUtils.getlanguage(),
                    Product_Model, sys_VERSION, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

                        @Override
                        public void onResponse(ServerBean<JsonObject> res) {
                            // The dialog and toast work is posted to the UI thread because view
                            // calls must run there, whatever thread delivers the callback.
                            runOnUiThread(() -> {
                                dismissProgressDialog();
                                if (res.isSuc()) {
                                    showToast(R.string.submit_success);
                                    finishActivity();
                                } else {
                                    showToast(R.string.submit_failed);
                                }
                            });
                        }
                    });
        });
        binding.historyText.setOnClickListener(v -> showActivity(FeedBackHistoryActivity.class));
    }

}
