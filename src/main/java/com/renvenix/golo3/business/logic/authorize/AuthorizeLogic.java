/*
 * Wraps two user-info endpoints. The read call turns the server reply into a boolean for the
 * caller's callback. The write call hands its raw reply straight to the caller.
 */
package com.renvenix.golo3.business.logic.authorize;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 授权
 */
public class AuthorizeLogic extends BaseLogic {
    public AuthorizeLogic(Context context) {
        super(context);
    }

    /**
     * 获取授权状态
     */
    public void getAuthorizeStatus(Map<String, String> params, final BaseInterface.HttpResponseEntityCallBack<Boolean> callBack) {
        post("userinfo.get_authorize_status", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
            @Override
            public void onResponse(ServerBean<JsonArray> bean) {
                if (bean.isSuc()) {
                    JsonArray jsonArray = bean.getData();
                    // An empty or missing array counts as not authorized, but the server's code
                    // and message are still passed on.
                    if (jsonArray == null || jsonArray.size() == 0) {
                        callBack.onResponse(bean.getCode(), bean.getMsg(), false);
                        return;
                    }
                    JsonObject jsonObject = jsonArray
                            .get(0).getAsJsonObject();
                    // Only the first element's integer "status" is read, and that element must be
                    // an object holding that key. A value of 1 gives true and any other value
                    // gives false, so [{"status":0}] yields false.
                    int status = jsonObject.get("status").getAsInt();
                    if (status == 1) {
                        callBack.onResponse(bean.getCode(), bean.getMsg(), true);
                    } else {
                        callBack.onResponse(bean.getCode(), bean.getMsg(), false);
                    }
                } else {
                    // A failed request also reports false, so callers must look at the code to
                    // tell a failure apart from "not authorized".
                    callBack.onResponse(bean.getCode(), bean.getMsg(), false);
                }
            }
        });
    }

    public void setAuthorizeStatus(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        post("userinfo.set_authorize_status", params, callBack);
    }
}
