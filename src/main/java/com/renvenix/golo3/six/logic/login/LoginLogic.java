/*
 * Sends the password-login and third-party-login requests and passes both replies through one
 * handler. On success, that handler stores the returned LoginInfo in UserInfoManager, sets the
 * account name and avatar shown at login, and calls init to start post-login setup. The reply is
 * then fired to listeners as a LOGIN event carrying the raw ServerBean.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.config.LoginInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Map;

public class LoginLogic extends BaseLogic {

    /**
     * Event id used for both login paths; listeners check isSuc on the bean to tell success from
     * failure.
     */
    public static final int LOGIN = 1;
    
    public LoginLogic(Context context) {
        super(context);
    }
    
    public void login(final Map<String, String> params) {       
        post(InterfaceConfig.LOGIN, params,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LoginInfo>>(){
            @Override
            public void onResponse(ServerBean<LoginInfo> bean) {
                // The typed login_key becomes the shown account, so the screen shows what the user
                // entered rather than the server's user_name.
                loginAfterHandler(bean, params.get("login_key"));
            }
        } );
    }

    public void thirdLogin(Map<String, String> params) {
        post(InterfaceConfig.THIRDPARTYLOGIN, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LoginInfo>>(){
            @Override
            public void onResponse(ServerBean<LoginInfo> bean) {
                // Third-party login has no typed account, so null makes the handler fall back to
                // user_name from the returned info.
                loginAfterHandler(bean, null);
            }
        });
    }
    
    private void loginAfterHandler(ServerBean<LoginInfo> bean, String showaccount) {
        if (bean.isSuc()) {
            final UserInfoManager uim = UserInfoManager.getInstance();
            // setLoginUserInfo throws NullPointerException if a successful bean carries null data.
            uim.setLoginUserInfo(bean.getData());
            if (StringUtils.isEmpty(showaccount)) {
                uim.setShowAccount(uim.getUserInfo().user_name);
            } else {
                uim.setShowAccount(showaccount);
            }
            uim.setShowHead(uim.getUserInfo().face_url);
            // init reloads the info just saved and runs LoginAfterHandler unless an earlier init
            // already set the flag.
            uim.init();
        }
        fireEvent(LOGIN, bean);
    }
}
