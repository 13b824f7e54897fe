/*
 * Fetches one user's detail by posting the target id to the friend-detail endpoint and handing the
 * result to the caller's callback, parsed as FriendInfo.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.FriendInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;

import java.util.HashMap;
import java.util.Map;

public class FriendInformationInterface extends GoloInterface {

    public FriendInformationInterface(Context context) {
        super(context);
    }

    /**
     * Only target_id goes into the request body.
     */
    public void getFriendInfo(String target_id, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FriendInfo>> callback, String... longitude_latitude) {
        Map<String, String> params = new HashMap<>();
        params.put("target_id", target_id);
        post(InterfaceConfig.FRIEND_DETAIL, params, callback);
    }

}
