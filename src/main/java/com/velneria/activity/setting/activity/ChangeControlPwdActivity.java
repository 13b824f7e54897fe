/*
 * Lets the user change the vehicle-control password. submit() checks three text fields, hashes the
 * old and new passwords, and sends them through ControlLogic. The result arrives later in
 * onMessageReceive, which shows a toast and closes the screen on success. The listener registered
 * in onCreate for VEHICLE_CONTROL_SET_PSW is removed in onDestroy.
 */
package com.velneria.activity.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.databinding.ChangeControlPwdLayoutBinding;
import com.renvenix.golo3.general.http.MD5Util;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.HashMap;

/**
 * 文件名称: ChangeControlPwdActivity
 * 摘       要: 修改控制密码
 **/
public class ChangeControlPwdActivity extends BaseActivity {

    private ChangeControlPwdLayoutBinding bing;


    private ControlLogic logic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new ControlLogic(this);
        // Registering before any request is sent means the reply for this action reaches
        // onMessageReceive.
        logic.addListener(this, ControlLogic.VEHICLE_CONTROL_SET_PSW);

        bing = DataBindingUtil.inflate(inflater, R.layout.change_control_pwd_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_update_control_password, bing.getRoot());

        // Only the submit button gets this listener, so onClick always runs submit whatever view
        // is passed.
        bing.submit.setOnClickListener(this);

    }

    /**
     * 消息接收
     */
    @Override
    public void onMessageReceive(Object sender, int action, Object... obj) {
        super.onMessageReceive(sender, action, obj);

        if (sender instanceof ControlLogic) {
            // The progress dialog is dismissed for every ControlLogic message, before the action
            // is checked, including other actions.
            dismissProgressDialog();
            if (ControlLogic.VEHICLE_CONTROL_SET_PSW == action) {
                // For this action obj[0] is cast to ServerBean, so a payload of another type would
                // throw ClassCastException.
                ServerBean bean = (ServerBean) obj[0];
                if (bean.isSuc()) {
                    showToast(R.string.personal_infomation_update_success);
                    finish();
                } else if (bean.getCode() == 10072) {
                    showToast(R.string.pre_old_psw_incorrect);
                } else {
                    showToast(R.string.personal_infomation_update_failed);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        submit();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: old password non-empty, new
     * password non-empty, new password at least 6 characters, confirmation non-empty, confirmation
     * equal to the new password. For example, new "12345" fails the length check before the
     * confirmation is read.
     */
    public void submit() {
        String oldPwd = bing.oldPwd.getText().toString();
        if (StringUtils.isEmpty(oldPwd)) {
            showToast(R.string.pre_please_input_old_psw);
            return;
        }

        String newPwd = bing.newPwd.getText().toString();

        String surePwd = bing.surePwd.getText().toString();

        if (StringUtils.isEmpty(newPwd)) {
            showToast(R.string.pre_please_input_new_psw);
            return;
        }

        if (newPwd.length() < 6) {
            showToast(R.string.pre_car_control_input_psw_tip);
            return;
        }
        if (StringUtils.isEmpty(surePwd)) {
            showToast(R.string.pre_please_input_ok_psw);
            return;
        }
        if (!newPwd.equals(surePwd)) {
            showToast(R.string.psw_not_same);
            return;
        }
        // Cancelling the progress dialog cancels the pending request through logic.
        showProgressDialog(com.chad.library.R.string.loading, () -> logic.cancelRequest());

        HashMap<String, String> map = new HashMap<>();

        // The new password is a plain MD5 of the text. The old one goes through MD5ForPassword
        // with the login id and a fixed third argument, so the two map entries are hashed
        // differently.
        String newPW = MD5Util.MD5(bing.newPwd.getText().toString());

        String oldPW = MD5Util.MD5ForPassword(bing.oldPwd.getText().toString(), GoloInterface.login_id, "123");

        map.put("password", newPW);
        map.put("old_password", oldPW);
        logic.setControlNewPswOld(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener call in onCreate, so this activity stops receiving ControlLogic
        // messages once destroyed.
        logic.removeListener(this);
    }


}
