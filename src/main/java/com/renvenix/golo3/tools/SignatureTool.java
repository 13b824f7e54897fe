/*
 * Produces MD5 digests and DES encryption of strings. Both emit lowercase hexadecimal through
 * toHexString, and decryptString reverses encryptString by parsing that hex with toByteArray.
 * Every method turns text into bytes with the platform default charset.
 */
package com.renvenix.golo3.tools;

import com.sun.crypto.provider.SunJCE;

import java.security.Key;
import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SignatureTool {

    public static String signByMD5(String info) throws Exception {
        String encodeStr = "";
        MessageDigest messageDigest;
        messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(info.getBytes());
        byte[] encryptByte = messageDigest.digest();
        encodeStr = toHexString(encryptByte);
        return encodeStr;
    }


    public static String encryptString(String key, String info) throws Exception {
        // Registers SunJCE on every call; if a provider with that name is already installed,
        // addProvider leaves the list unchanged.
        Security.addProvider(new SunJCE());
        Key k = createKey(key);
        Cipher cp = Cipher.getInstance("DES");
        cp.init(Cipher.ENCRYPT_MODE, k);
        byte[] byteFina = cp.doFinal(info.getBytes());
        String value = toHexString(byteFina);
        return value;
    }

    public static String decryptString(String key, String info) throws Exception {
        Security.addProvider(new SunJCE());
        Key k = createKey(key);
        Cipher cp = Cipher.getInstance("DES");
        cp.init(Cipher.DECRYPT_MODE, k);

        byte[] byteFina = cp.doFinal(toByteArray(info));
        String value = new String(byteFina);
        return value;
    }

    /**
     * Uses the first eight bytes of the key text and pads with zeros when it is shorter, so "abc"
     * gives a, b, c and five zero bytes. Bytes past the eighth are ignored.
     */
    private static Key createKey(String s) {
        byte[] en = s.getBytes();
        byte[] de = new byte[8];
        for (int i = 0; i < en.length && i < de.length; i++) {
            de[i] = en[i];
        }
        Key desKey = new SecretKeySpec(de, "DES");
        return desKey;
    }

    private static String toHexString(byte[] b) {
        char hexDigit[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // b[i] widens to a sign-extended int, and the mask keeps only the high nibble, so byte
            // 0xF3 gives "f3".
            buf.append(hexDigit[(b[i] >>> 4) & 0x0F]);
            buf.append(hexDigit[b[i] & 0x0F]);
        }
        return buf.toString();
    }

    private static byte[] toByteArray(String s) {
        byte[] b = s.getBytes();
        // Expects an even number of hex characters, and each pair becomes one byte: "0aff" gives
        // 10 and -1, which is 255 cast to byte.
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }
}
