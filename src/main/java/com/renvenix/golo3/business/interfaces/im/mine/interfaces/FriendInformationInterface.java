/*
 * Wraps the friend-detail request: one method packs the target id into a form map and posts it
 * through the shared GoloInterface transport, which hands a ServerBean holding FriendInfo to the
 * caller's callback.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.im.mine.FriendInfo;
import com.renvenix.golo3.general.config.InterfaceConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.HashMap;
import java.util.Map;

public class FriendInformationInterface extends GoloInterface {
    
    public FriendInformationInterface(Context context) {
        super(context);
    }
    
    /**
     * 获取好友详情
     *
     * @param id
     * @param httpResponseEntityCallBack
     * @param userIds
     */
    public void getFriendInfo(String id, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FriendInfo>> httpResponseEntityCallBack, String... userIds) {
        // A fresh map is built on every call, so concurrent requests never share parameters;
        // target_id is the only field sent, and it comes from the id argument.
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("target_id", id);
        // The endpoint name comes from InterfaceConfig, and the caller's callback is passed
        // straight through, so success and failure handling is left entirely to the caller.
        post(InterfaceConfig.FRIEND_DETAIL, publicParams, httpResponseEntityCallBack);
    }
}
