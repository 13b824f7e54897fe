/*
 * Asks the server to send an SMS verification code, posting the language and phone number through
 * the shared GoloInterface transport to an endpoint named in InterfaceConfig.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.config.InterfaceConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Map;

/**
 * 注册相关接口
 *
 */
public class RegistInterface extends GoloInterface {
	
	public RegistInterface(Context context) {
		super(context);
	}
	
	/**
	 * 请求短信验证码
	 * @param mobile
	 * @param lang
	 * @param back
	 */
	public void getVerifyRequest(String mobile, String lang, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> back){
		Map<String, String> map = new ArrayMap<>();
    	// The phone number is sent under the key "keyword", not "mobile", and both values go out
    	// as passed, without any checks.
    	map.put("lang", lang);
    	map.put("keyword", mobile);
		post(InterfaceConfig.VERIFY_REQUEST_SEND_CODE, map, back);
	}
}
