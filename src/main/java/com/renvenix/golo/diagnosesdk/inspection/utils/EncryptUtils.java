/*
 * Builds the encrypted parts of an outgoing request. A payload is raw-deflated, encrypted with
 * AES-CBC, then Base64- and URL-encoded. A serial number joined to a key is encrypted with a fixed
 * RSA public key. getRandomCode yields 16 ASCII characters, which is 16 bytes and so a valid
 * AES-128 key for encryptAES. Both encrypt methods swallow every exception and return an empty
 * string.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

import android.util.Base64;

import com.renvenix.golo.diagnosesdk.DiagnoseSDK;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * Base64 text of an X.509-encoded RSA public key, with carriage returns between its lines;
     * encrypRSA reads PUCLIC_KEY, not this constant.
     */
    private static final String PUCLIC_KEY_TEST =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApQoZDKiezdieQ1wCT+3j\r" +
                    "xKnWkfIG6TLaOB286sSF4NJz7pinjQBldlebss+9XfgDSpxe/Vk3TQvILrdv8z74\r" +
                    "0ugzN64nv1Z1ksT5xGrbKJ0udPujyO0TqgNRvzJ/oypQZ8VLEqwbBJz1STBOyNM9\r" +
                    "073vzAcP5FsOt1ok9hxbrYG+Ysl10osnFX6CfJs1CTxtKYH/ZQ7fmD6WWj3kogtR\r" +
                    "rl5d37BSEgOe8wDcTZIFdarAdJtrMUKzXI9Xa5/SI9E4GeWih8BWvI8SPcVIPBOe\r" +
                    "L5uEqZiWtQ4RGHxDme4709QtvLn6TvIiLV6yO8I0+0OCB/DZAE3Xo6Ivj7T/XxE+\r" +
                    "gQIDAQAB\r";

    /**
     * Decoded from Base64 and parsed into a PublicKey on every encrypRSA call; nothing is cached.
     */
    private static final String PUCLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyGszuIMzZqvjxrI7c3vI\r" +
            "mgJTkepeqCgH540Hemoz00yeM/5/juW5PVcXVLvK846LbouQ4/K6fHIZRbO96Mb0\r" +
            "HY3k88KRzd/9Wn4E/sYrhVfQplLYE+CWwhFV1XbW2oQIFdBwijiFQUYmWFpK0UnU\r" +
            "R5SDP5w0TZJ3Wty/ftnAdsPv8vO3nMPqkkUzamBHQo11Y3AqBv4u+sA89n7rASCe\r" +
            "ZtNClv90RUjknquGKebicHblw1kZGMl8R/WCJSDHfa7m/0gvg7urSBzuEKeYoUnc\r" +
            "oY67idTOac2dVEJfMz8xhAXrI599mMDaJNvs8I2kkIsq/XX3eWyKJVjN9O2mSLW0\r" +
            "OQIDAQAB\r";

    /**
     * Holds 62 characters, but getRandomCode only draws indices below 36, so codes contain only
     * digits and lowercase letters.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Sixteen ASCII characters give the 16-byte IV that AES-CBC requires, and the same IV is used
     * for every encryption.
     */
    private static final String IV = "0000000000000000";
    private static final String AES = "AES";
    private static final String RSA = "RSA";
    private static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String RSA_ECB_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final SecureRandom RANDOM = new SecureRandom();


    /**
     * If the key's UTF-8 bytes are not 16, 24 or 32 long, cipher.init rejects it; that failure,
     * like any other exception, returns an empty string.
     */
    public static String encryptAES(String content, String secretKey) {
        String encryptAESStr = "";
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), AES);
            Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            // Compression happens before encryption, so a receiver must decrypt first and then
            // inflate with a raw, headerless inflater.
            byte[] encryptedData = cipher.doFinal(EncryptUtils.compress(content));
            //这里的编码一定要设为NO_WRAP
            String base64EncodeStr = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            // URL encoding turns the Base64 characters '+', '/' and '=' into %2B, %2F and %3D, so
            // the value passes intact as a request parameter.
            encryptAESStr = URLEncoder.encode(base64EncodeStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptAESStr;
    }

    public static String encrypRSA(String sn, String randomKey) {
        String encryptRSAStr = "";
        try {
            // The plaintext is the serial and key joined by a comma, e.g. "SN1,a1b2…". With PKCS#1
            // padding it must fit in one RSA block less 11 bytes, or doFinal throws and the result
            // is empty.
            String content = sn + "," + randomKey;
            byte[] decodedKey = Base64.decode(PUCLIC_KEY, Base64.DEFAULT);
            X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PublicKey publicKey = keyFactory.generatePublic(x509);
            Cipher cipher = Cipher.getInstance(RSA_ECB_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedData = cipher.doFinal(content.getBytes());
            //这里的编码一定要设为NO_WRAP
            String base64EncodeStr = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            encryptRSAStr = URLEncoder.encode(base64EncodeStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptRSAStr;
    }

    /**
     * Produces 16 distinct characters. A character already in the builder is rejected, and i is
     * decremented so that slot is drawn again. With 36 candidates for 16 slots, an unused
     * character always remains.
     */
    public static String getRandomCode() {
        StringBuilder sb = new StringBuilder();
        char[] chars = ALLOWED_CHARACTERS.toCharArray();
        for (int i = 0; i < 16; i++) {
            char c = chars[RANDOM.nextInt(36)];
            if (sb.toString().contains(String.valueOf(c))) {
                i--;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static byte[] compress(String content) {
        byte[] data = null;
        try {
            byte[] input = content.getBytes(StandardCharsets.UTF_8);
            // Compress the bytes
            ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
            // nowrap set to true gives raw DEFLATE output without the zlib header or checksum.
            Deflater df = new Deflater(Deflater.BEST_COMPRESSION, true);
            df.setInput(input, 0, input.length);
            df.finish();
            byte[] buf = new byte[1024];
            while (!df.finished()) {
                int count = df.deflate(buf);
                bos.write(buf, 0, count);
            }
            df.end();
            // Writes the compressed bytes to the log as default-charset text. If this call throws,
            // the assignment below is skipped and the method returns null.
            DiagnoseSDK.getInstance().getDiagnoseCallBack().onDiagLog("EncryptUtils,compress="+bos);
            data = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
