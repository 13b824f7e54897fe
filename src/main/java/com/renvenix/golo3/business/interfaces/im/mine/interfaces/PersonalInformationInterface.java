/*
 * Sends account changes for the signed-in user, binding a phone number and changing a password,
 * through the shared GoloInterface post. The bind call wraps the caller's callback so the local
 * user record in UserInfoManager changes only after the server reports success. The password call
 * chooses which fields to send, and which to MD5-hash, from a type code, with hashing done locally
 * by getMD5Str before anything is posted.
 */
package com.renvenix.golo3.business.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class PersonalInformationInterface extends GoloInterface {
	
	public PersonalInformationInterface(Context context) {
		super(context);
	}
	
	/**
	 * 绑定手机号
	 * @param mobile
	 * @param verifyCode
	 * @param callBack
	 */
	public void userinfoBindTel(final String mobile, String verifyCode, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
		// type is always "1" here; the server gets the mobile and verify code exactly as the
		// caller passed them.
		Map<String, String> params = new ArrayMap<>();
		params.put("mobile", mobile);
		params.put("verify_code", verifyCode);
		params.put("type", "1");
		post("userinfo.bind_tel", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> bean) {
				// The cached mobile is updated before the caller is notified, so code running in
				// the caller's onResponse already sees the new number; on failure the cache is
				// left untouched.
				if (bean.isSuc()) {
					UserInfoManager.getInstance().setMobile(mobile);
				}
				// The caller's callback fires whether or not the request succeeded, so it must
				// check isSuc itself.
				callBack.onResponse(bean);
			}
		});
	}
	
	/**
	 * 修改密码
	 * @param pw
	 * @param chpw
	 * @param type
	 * @param callBack
	 */
	public void modifyPassword(String pw, String chpw, String type, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack){
		Map<String, String> params = new HashMap<>();
		// Type "1" sends both the old and new passwords hashed; type "2" sends only pw, unhashed;
		// any other type, null included, sends the new password and its repeat as chpw and repw,
		// both hashed.
		if ("1".equals(type)) {
			String oldPw = getMD5Str(pw);
		    String newPw = getMD5Str(chpw);
			params.put("pw", oldPw);
			params.put("chpw", newPw);
		} else if ("2".equals(type)) {
			params.put("pw", pw);
		} else {
			String newPws = getMD5Str(pw);
		    String repeatPw = getMD5Str(chpw);
			params.put("chpw", newPws);
			params.put("repw", repeatPw);
		}
		// type is always sent, including when it matched neither "1" nor "2".
		params.put("type", type);
		post("userinfo.set_password", params, callBack);
	}

	/**
	 * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, or "" if MD5 is
	 * unavailable; a null input throws NullPointerException at getBytes.
	 */
	private String getMD5Str(String input) {
		StringBuilder builder;
		try {
			// 生成一个MD5加密计算摘要
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// 重置摘要
			digest.reset();
			// 使用指定的 byte 数组更新摘要
			digest.update(input.getBytes(StandardCharsets.UTF_8));
			// 通过执行诸如填充之类的最终操作完成哈希计算
			byte digestBytes[] = digest.digest();
			builder = new StringBuilder();
			for (byte b : digestBytes) {
				// Masking with 0xff turns a negative byte into 0 to 255, so -1 becomes 255 and
				// prints "ff" rather than a sign-extended value.
				int i = b & 0xff;
				// One-digit values are zero-padded so every byte takes two characters, for example
				// 10 gives "a" and is written as "0a".
				if (Integer.toHexString(i).length() == 1)
					builder.append("0").append(Integer.toHexString(i));
				else
					builder.append(Integer.toHexString(i));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	
}
