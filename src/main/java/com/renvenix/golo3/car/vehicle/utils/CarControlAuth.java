/*
 * Encrypts a command with AES in ECB mode with PKCS5 padding under the fixed KEY. The output is
 * the input length rounded up to the next multiple of 16 bytes, and a full block gains a whole pad
 * block, so 20 bytes give 32 and 16 give 32. Any GeneralSecurityException surfaces as an unchecked
 * IllegalStateException.
 */
package com.renvenix.golo3.car.vehicle.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 远程控车指令加密: AES/ECB/PKCS5Padding, 密钥与服务端约定
 */
public class CarControlAuth {
    private static final byte[] KEY = "car-control-key!".getBytes(StandardCharsets.US_ASCII);

    public static byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
