/*
 * Sends the verification-code, password-reset and registration requests, and fires each ServerBean
 * to listeners under its own event id. A successful reset marks the stored user as having a
 * password. A successful registration records the login key and the avatar path as the account
 * shown at login. Before posting, registration moves an optional avatar path out of the text
 * parameters and into a file part.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

public class RegistLogic extends BaseLogic {

    /**
     * 获取验证码
     */
    public static final int GET_CODE = 1;
    /**
     * 重置密码
     */
    public static final int RESET_PSW = 3;
    /**
     * Event id for registration replies.
     */
    public static final int REGIST = 4;
    
    public RegistLogic(Context context) {
        super(context);
    }

    public void getVerifyCode(Map<String, String> params) {
        post(InterfaceConfig.VERIFY_REQ_SEND_CODE, params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        fireEvent(GET_CODE, bean);
                    }
                });
    }

    public void resetPsw(final Map<String, String> params) {
        post(InterfaceConfig.VERIFY_RESET_PASS, params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        if (bean.isSuc()) {
                            // Writes is_pwd as "1" into the stored user; if no login info is
                            // loaded, the update fails inside a caught exception and nothing is
                            // saved.
                            UserInfoManager.getInstance().setIsPwd();
                        }
                        fireEvent(RESET_PSW, bean);
                    }
                });
    }

    public void regist(final Map<String, String> params) {
    	// Stays null when no avatar path is supplied.
    	Map<String, File> fileParams = null;
    	// 头像路径在上传前从参数中移除，先保留下来
    	final String headPath = params.get("pic");
        if (params.containsKey("pic")) {// 添加头像
        	fileParams = new ArrayMap<String, File>();
        	fileParams.put("pic", new File(params.get("pic")));
            // Removed so the path travels only as a file part; this changes the caller's map.
            params.remove("pic");
        }
        post(InterfaceConfig.REGISTER, params, fileParams,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        if (bean.isSuc()) {
                            UserInfoManager uim = UserInfoManager.getInstance();
                            // params is read when the reply arrives, so this is the caller's map
                            // as it is at that moment.
                            uim.setShowAccount(params.get("loginKey"));
                            // headPath was read before pic was removed, so it still holds the
                            // local path; without an avatar the shown head is set to an empty
                            // string, so no earlier account's avatar is left behind.
                            if (headPath != null) {
                                uim.setShowHead(headPath);
                            } else {
                                uim.setShowHead("");
                            }
                        }
                        fireEvent(REGIST, bean);
                    }
                });
    }
}
