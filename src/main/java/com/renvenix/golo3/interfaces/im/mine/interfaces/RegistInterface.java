/*
 * Asks the server to send a verification code by posting the keyword and language to the send-code
 * endpoint. The raw response goes back through the caller's callback.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;

import java.util.Map;

public class RegistInterface extends GoloInterface {


    public RegistInterface(Context context) {
        super(context);
    }

    /**
     * keyword is passed through as given, and nothing here checks its format.
     */
    public void getVerifyRequest(String keyword, String lang, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callback) {
        Map<String, String> params = new ArrayMap<>();
        params.put("lang", lang);
        params.put("keyword", keyword);
        post(InterfaceConfig.VERIFY_REQUEST_SEND_CODE, params, callback);
    }

}
