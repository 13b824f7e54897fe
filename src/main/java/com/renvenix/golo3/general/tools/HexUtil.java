/*
 * Converts between bytes and hex text. It offers a compact lowercase form for encoding, its
 * inverse for decoding, and an uppercase, space-separated form for logs.
 */
package com.renvenix.golo3.general.tools;

/**
 * 字节与十六进制字符串的转换
 */
public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 连续的小写十六进制串，例如 {0x0A,0x1B} -> "0a1b"
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) return "";
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift undoes sign extension: byte 0xAB is -85, shifting right by 4
            // gives -6, and masking with 0x0F gives 10, which is 'a'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * 十六进制字符转字节，长度须为偶数
     */
    public static byte[] decodeHex(char[] data) {
        // Odd lengths are rejected up front. An empty array gives an empty result.
        if ((data.length & 1) != 0) throw new IllegalArgumentException("Odd number of characters.");
        byte[] out = new byte[data.length / 2];
        for (int i = 0; i < out.length; i++) {
            // Characters are not validated. Character.digit returns -1 for a non-hex character,
            // and the byte is built from it without an exception.
            out[i] = (byte) ((Character.digit(data[2 * i], 16) << 4) | Character.digit(data[2 * i + 1], 16));
        }
        return out;
    }

    /**
     * 用于日志：大写、以空格分隔，例如 "0A 1B"
     */
    public static String showHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // A space goes before every byte except the first.
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(DIGITS[(b >> 4) & 0x0F])).append(Character.toUpperCase(DIGITS[b & 0x0F]));
        }
        return sb.toString();
    }
}
