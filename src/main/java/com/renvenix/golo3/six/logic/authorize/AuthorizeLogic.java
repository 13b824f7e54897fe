/*
 * Wraps two authorization requests on BaseLogic's post. getAuthorizeStatus turns the server's JSON
 * array reply into a single Boolean for the caller. setAuthorizeStatus hands the caller's callback
 * straight through, so it gets the raw ServerBean.
 */
package com.renvenix.golo3.six.logic.authorize;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * ClassName: AuthorizeLogic<br>
 * Desction:第三方授权逻辑<br>
 */
public class AuthorizeLogic extends BaseLogic {
    public AuthorizeLogic(Context mContext) {
        super(mContext);
    }

    /**
     * @Title: getAuthorizeStatus
     * @Description: 获取授权状态，status为1时回调true，否则回调false
     * @param @param params
     * @param @param callBack
     * @return void 返回类型
     */
    public void getAuthorizeStatus(Map<String, String> params, final BaseInterface.HttpResponseEntityCallBack<Boolean> callBack) {
        // Passes true only when the call succeeded, the array is non-null and non-empty, and its
        // first element's "status" reads as 1. Every other path passes false, always with the
        // bean's code and message.
        post(InterfaceConfig.GET_THIRD_AUTHORIZE_STATUS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
   
            @Override
            public void onResponse(ServerBean<JsonArray> bean) {
                if(bean.isSuc()){
                    JsonArray jsonArray =bean.getData(); 
                    // A null or empty array is reported as not authorized, not as an error.
                    if(jsonArray!=null&&jsonArray.size()!=0){
                        // Only the first element is read; any further entries are ignored.
                        JsonElement status = jsonArray.get(0).getAsJsonObject().get("status");
                        if(status.getAsInt()==1){
                            callBack.onResponse(bean.getCode(),bean.getMsg(), true); 
                        }else{
                            callBack.onResponse(bean.getCode(),bean.getMsg(), false); 
                        }
                    }else{
                        callBack.onResponse(bean.getCode(),bean.getMsg(), false);
                    }
                }else{
                    callBack.onResponse(bean.getCode(),bean.getMsg(), false);
                }
                }
            });
    }

    /**
     * @Title: setAuthorizeStatus
     * @Description: 设置授权状态
     * @param @param params
     * @param @param responseCallBack
     * @return void 返回类型
     */
    public void setAuthorizeStatus(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> responseCallBack) {
        // The reply reaches the caller unchanged, unlike the status query above.
        post(InterfaceConfig.SET_THIRD_AUTHORIZE_STATUS, params, responseCallBack);
    }
}
