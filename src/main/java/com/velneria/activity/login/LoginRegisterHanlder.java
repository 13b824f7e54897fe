package com.velneria.activity.login;

import android.view.View;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.tools.StringUtils;

public class LoginRegisterHanlder {
    private LoginRegisterActivity loginRegisterActivity;
    public LoginRegisterHanlder(LoginRegisterActivity loginRegisterActivity) {
        this.loginRegisterActivity = loginRegisterActivity;
    }

    /**
     * With no remembered account, this opens account and password login. Otherwise it opens
     * LoginActivity, which has the account to show.
     */
    public void loginClick(View view){
        //需要验证上次有没有登陆成功
        if(StringUtils.isEmpty(UserInfoManager.getInstance().getShowAccount())){
            loginRegisterActivity.skipActivity(AccountPswLoginActivity.class);
        }else {
            loginRegisterActivity.skipActivity(LoginActivity.class);
        }
    }

    public void registerClick(View view){
        loginRegisterActivity.skipActivity(RegistActivity.class);
    }
}
