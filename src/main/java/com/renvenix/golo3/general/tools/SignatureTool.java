/*
 * Hashes a string with MD5 over its default-charset bytes and returns the 16-byte digest as 32
 * lowercase hex characters, with toHexString doing the encoding.
 */
package com.renvenix.golo3.general.tools;

import java.security.MessageDigest;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**一些与签名有关的操作*/
public class SignatureTool {

    /**md5签名
     * @param key 加密的字串
     * @return
     * @throws Exception
     */
    @NotNull
    public static String signByMD5(@NotNull String key) throws Exception{
        //获取MD5的MessageDigest对象
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //添加被加密的字符串
        messageDigest.update(key.getBytes());
        return toHexString(messageDigest.digest());
    }

    //返回byte数组的16进制编码字符串
    @NotNull
    @Contract("_ -> new")
    private static String toHexString(@NotNull byte[] bytes){
        char[] hexDigits = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        char[] chars = new char[bytes.length * 2];
        int k = 0;
        for(byte b:bytes){
            // b>>>4 widens the byte with its sign first, so &0xF keeps just the high nibble: byte
            // 0xA5 becomes 0xFFFFFFA5, shifts to 0x0FFFFFFA, masks to 0xA, giving 'a' and then
            // '5'.
            chars[k++] = hexDigits[b>>>4&0xF];
            chars[k++] = hexDigits[b&0xF];
        }
        return new String(chars);
    }
}
