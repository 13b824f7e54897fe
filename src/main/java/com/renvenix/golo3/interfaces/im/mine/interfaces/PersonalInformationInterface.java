/*
 * Changes account data for the signed-in user: it binds a phone number and keeps the local user
 * record in step, and it changes the password, hashing it first in most cases.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.login.UserInfoManager;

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
     * Wraps the caller's callback so that local state is updated before the caller sees the
     * response.
     */
    public void userinfoBindTel(final String mobile, String code, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("mobile", mobile);
        params.put("verify_code", code);
        params.put("type", "1");
        post(InterfaceConfig.USERINFO_BIND_TEL, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                if (response.isSuc()){ // 绑定成功，更新本地用户信息
                    UserInfoManager.getInstance().setMobile(mobile);
                    UserInfoManager.getInstance().getUserInfo().is_bind_mobile = "1";
                }
                // Runs on both success and failure, so the caller always gets the response.
                callBack.onResponse(response);
            }
        });
    }

    /**
     * 密码设置
     *
     * @param type 为 "2" 时直接提交明文，其余类型先做 MD5
     */
    public void modifyPassword(String oldPassword, String newPassword, String type, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callback) {
        // The field names depend on type: "1" sends hashed old and new as pw and chpw, "2" sends
        // only the plain old value as pw, and any other value sends the hashed old as chpw and the
        // hashed new as repw.
        Map<String, String> params = new HashMap<String, String>();
        if ("1".equals(type)) {
            oldPassword = getMD5Str(oldPassword);
            newPassword = getMD5Str(newPassword);
            params.put("pw", oldPassword);
            params.put("chpw", newPassword);
        } else if ("2".equals(type)) {
            params.put("pw", oldPassword);
        } else {
            oldPassword = getMD5Str(oldPassword);
            newPassword = getMD5Str(newPassword);
            params.put("chpw", oldPassword);
            params.put("repw", newPassword);
        }
        // The type itself is always sent, so the endpoint can tell which field set it received.
        params.put("type", type);
        post(InterfaceConfig.USERINFO_SET_PASSWORD, params, callback);
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes of str as 32 lowercase hex characters, and a null
     * str throws NullPointerException.
     */
    private String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            // Ends the process rather than going on with a null digest.
            System.exit(-1);
        }
        byte[] byteArray = messageDigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte b : byteArray) {
            // Pads single-digit bytes so every byte gives exactly two characters, for example 0x0A
            // gives "0a", and a byte of -1 masks to 255 and gives "ff".
            if (Integer.toHexString(0xFF & b).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & b));
        }
        return md5StrBuff.toString();
    }
}
