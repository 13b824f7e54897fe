/*
 * Asks for a contact's detail by posting target_id to "friend.detail" and hands the caller's
 * callback straight through, so the reply is parsed into FriendInfo there.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.im.mine.FriendInfo;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.HashMap;
import java.util.Map;

public class FriendInformationLogic extends BaseLogic {

	public FriendInformationLogic(Context aContext) {
		super(aContext);
	}

	/**
	 * 获取联系人详细信息
	 * @param targetId 联系人用户id
	 * @param callBack
	 * @param data
	 */
	public void getFriendInfo(String targetId, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FriendInfo>> callBack, String... data) {
		Map<String, String> params = new HashMap<>();
		params.put("target_id", targetId);

		post("friend.detail", params, callBack);
	}
}
