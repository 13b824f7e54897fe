/*
 * Changes the vehicle control password. The submit button checks the three input fields locally,
 * then sends the hashed old and new passwords through ControlLogic. The activity registers for
 * message 12 on create and removes itself on destroy. The reply arrives in onMessageReceive, which
 * closes the progress dialog and picks a toast by the result, and on success also closes the
 * screen.
 */
package com.renvenix.golo3.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
 * 车控密码修改
 */
public class ChangeControlPwdActivity extends BaseActivity {
    private ControlLogic logic;
    private ChangeControlPwdLayoutBinding bing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new ControlLogic(this);
        // Event 12 is the same code onMessageReceive checks for the password-change reply.
        logic.addListener(this, 12);
        bing = DataBindingUtil.inflate(inflater, R.layout.change_control_pwd_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_update_control_password, bing.getRoot());
        bing.submit.setOnClickListener(this);
    }

    @Override
    public void onMessageReceive(Object sender, int what, Object... args) {
        super.onMessageReceive(sender, what, args);
        if (sender instanceof ControlLogic) {
            dismissProgressDialog();
            if (what == 12) {
                // The cast requires event 12 to carry a ServerBean as its first argument; anything
                // else throws ClassCastException.
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    showToast(R.string.personal_infomation_update_success);
                    finishActivity();
                } else if (bean.getCode() == 10072) {
                    showToast(R.string.pre_old_psw_incorrect);
                } else {
                    showToast(R.string.personal_infomation_update_failed);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        submit();
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. For example, a
     * 5-character new password stops at the length check even when the confirmation matches it.
     */
    public void submit() {
        if (StringUtils.isEmpty(bing.oldPwd.getText().toString())) {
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
        // The dialog's cancel action calls logic.cannelRequest(), tying the spinner to the request
        // in flight.
        showProgressDialog(R.string.loading, () -> logic.cannelRequest());
        HashMap<String, String> map = new HashMap<>();
        String pwd = MD5Util.MD5(bing.newPwd.getText().toString());
        // The old password is hashed by MD5ForPassword together with the login id and a fixed
        // third argument, while the new one uses plain MD5.
        String code = MD5Util.MD5ForPassword(bing.oldPwd.getText().toString(), GoloInterface.login_id, "123");
        map.put("password", pwd);
        map.put("old_password", code);
        logic.setControlNewPswOld(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logic.removeListener(this);
    }
}
