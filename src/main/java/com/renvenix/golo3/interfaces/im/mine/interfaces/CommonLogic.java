/*
 * Reads and writes the user's common settings. A read passes the raw response to the caller. A
 * write also copies the sent values into the shared CommonInfoManager cache and then broadcasts
 * the result as a SET_COMMON event rather than through a callback.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.business.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.Singlton;

import java.util.HashMap;
import java.util.Map;

public class CommonLogic extends BaseLogic {
    /**
     * Event id passed to fireEvent after a settings write, whether it succeeded or failed.
     */
    public static final int SET_COMMON = 1;

    public CommonLogic(Context context) {
        super(context);
    }

    public void getCommonInfo(BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CommonInfo>> callback) {
        // The request carries no parameters, and the map is created empty only to satisfy get.
        Map<String, String> params = new HashMap<String, String>();
        get(InterfaceConfig.USER_GET_COMMON, params, callback);
    }

    /**
     * The same map that was sent is later applied to the local cache, so the caller should not
     * change it after this call.
     */
    public void setCommonSet(final Map<String, String> params) {
        post(InterfaceConfig.USER_SET_CONF, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                if (response.isSuc()) {
                    // The local cache is updated only when the server reports success, so it never
                    // holds values the server rejected.
                    Singlton.getInstance(CommonInfoManager.class).update(params);
                }
                // Listeners get the event on failure too and must check isSuc on the response
                // themselves.
                fireEvent(SET_COMMON, response);
            }
        });
    }

}
