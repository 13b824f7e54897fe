/*
 * Binds a phone number to the current user and changes the password; both post to the server and
 * report back through the caller's callback.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.http.MD5Util;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.HashMap;
import java.util.Map;

public class PersonalInformationLogic extends BaseLogic {

	public PersonalInformationLogic(Context aContext) {
		super(aContext);
	}

	/**
	 * @param mobile 手机号
	 * @param verify_code 验证码
	 * @param callBack
	 */
	public void userinfoBindTel(final String mobile, String verify_code, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
		Map<String, String> params = new ArrayMap<>();
		params.put("mobile", mobile);
		params.put("verify_code", verify_code);
		params.put("type", "1");
		// On success the local UserInfoManager mobile is updated before the caller is called back.
		// The callback is invoked unconditionally, so it must not be null.
		post("userinfo.bind_tel", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> mainBean) {
				if (mainBean.isSuc()) {
					UserInfoManager.getInstance().setMobile(mobile);
				}
				callBack.onResponse(mainBean);
			}
		});
	}

	/**
	 * @param oldPwd
	 * @param newPwd
	 * @param type
	 * @param callBack
	 */
	public void modifyPassword(String oldPwd, String newPwd, String type, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
		Map<String, String> params = new HashMap<>();

		// Type "1" MD5-hashes both passwords and sends them as pw and chpw. Type "2" sends only
		// the old value, unhashed, as pw. Any other type hashes both and sends them as chpw and
		// repw.
		if ("1".equals(type)) {
			oldPwd = MD5Util.MD5(oldPwd);
			newPwd = MD5Util.MD5(newPwd);
			params.put("pw", oldPwd);
			params.put("chpw", newPwd);
		} else if ("2".equals(type)) {
			params.put("pw", oldPwd);

		} else {
			oldPwd = MD5Util.MD5(oldPwd);
			newPwd = MD5Util.MD5(newPwd);
			params.put("chpw", oldPwd);
			params.put("repw", newPwd);
		}

		// The type itself is always sent, so the server can tell these three forms apart.
		params.put("type", type);
		post("userinfo.set_password", params, callBack);
	}
}
