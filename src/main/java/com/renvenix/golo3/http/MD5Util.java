/*
 * Computes MD5 digests as lowercase hex and derives a password string by hashing twice, splitting
 * each 32-character digest into 16-character halves around another string.
 */
package com.renvenix.golo3.http;

import android.text.TextUtils;

import com.renvenix.golo3.tools.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Util {

    /**
     * Null or empty input hashes zero bytes; a missing MD5 provider yields an empty string.
     */
    public static String MD5(String s) {
        StringBuffer md5value = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            if (!StringUtils.isEmpty(s)) {
                byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                md5.update(bytes);
            }
            byte[] digest = md5.digest();
            String currentStr;
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF lifts negative bytes to 0-255, and the padding keeps two
                // digits per byte, so 0x0A gives "0a".
                currentStr = Integer.toHexString(0xFF & digest[i]);
                while (currentStr.length() < 2) {
                    currentStr = "0" + currentStr;
                }
                md5value.append(currentStr);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return md5value.toString();
    }

    /**
     * The first digest's halves wrap username and are hashed again; that second digest's halves
     * wrap append, so the result is 16 hex chars, then append, then 16 hex chars.
     */
    public static String MD5ForPassword(String context, String username, String append) {
        String md5 = MD5(context);
        String h1 = "";
        String h2 = "";
        if (!TextUtils.isEmpty(md5) && md5.length() >= 32) {
            h1 = md5.substring(0, 16);
            h2 = md5.substring(16);
        }
        String md5Twice = MD5(h1 + username + h2);
        String r1 = "";
        String r2 = "";
        if (!TextUtils.isEmpty(md5Twice) && md5.length() >= 32) {
            r1 = md5Twice.substring(0, 16);
            r2 = md5Twice.substring(16);
        }
        return r1 + append + r2;
    }


}
