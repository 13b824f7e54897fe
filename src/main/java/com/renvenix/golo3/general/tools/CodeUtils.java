/*
 * Converts between strings, byte arrays, hex text and integers, mostly using an uppercase hex
 * string as the middle form. The byte-to-number helpers render bytes as hex and parse that back
 * with radix 16. The length helpers pad an int to four hex digits before turning it into two
 * bytes. All methods are static and keep no state beyond a log tag.
 */
package com.renvenix.golo3.general.tools;

import java.util.Locale;

public class CodeUtils {
	private static final String TAG = "CodeUtils";

	/**
	 * 字符串转化为16进制编码
	 * 
	 * @param str
	 * @return
	 */
	public static String toHexString(String str) {
		String hexString = "";
		for (int i = 0; i < str.length(); i++) {
			// Gives each char's UTF-16 value in lowercase hex with no fixed width; only one-digit
			// values are padded, so a tab becomes "09" and 'A' becomes "41".
			String s = Integer.toHexString(str.charAt(i));
			if (s.length() == 1) {
				s = "0" + s;
			}
			hexString = hexString + s;
		}
		return hexString;
	}

	/**
	 * 将字节数组转换成十六进制数编码
	 * 
	 * @param b
	 *            带转换的字节数组
	 * @return 如 b = {0x0,0x1,0x2} 转换结果 "000102"
	 */
	public static String bytesToHexString(byte[] b) {
		if (b == null || b.length == 0) {
			GoloLog.e(TAG, "param b is null");
			return "";
		}
		String ret = "";
		String hex = "";
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF maps a negative byte into 0..255, so (byte) -1 gives "ff" instead
			// of a sign-extended int.
			hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += hex.toUpperCase(Locale.getDefault());
		}
		return ret;
	}

	public static int bytesToInteger(byte[] bytes) {
		String str = bytesToHexString(bytes);
		// Parses as a signed int, so up to four bytes below 0x80000000 fit; null or empty input
		// yields "", which Integer.valueOf rejects with NumberFormatException.
		return Integer.valueOf(str, 16);
	}

	public static long bytesToLong(byte[] bytes) {
		String str = bytesToHexString(bytes);
		return Long.parseLong(str, 16);
	}

	/**
	 * 将十六进制数编码转换成字节数组
	 * 
	 * @param s
	 *            带转换的十六进制数编码
	 * @return 如 s="000102" 转换结果 b = {0x0,0x1,0x2}
	 */
	public static byte[] hexStringToBytes(String s) {
		byte[] result = null;
		if (s == null || s.trim().equals("")) {
			return result;
		}
		s = s.toUpperCase(Locale.getDefault());
		// Only whole pairs are read, so an odd-length string drops its last character: "ABC" gives
		// the single byte 0xAB.
		int len = s.length() / 2;

		int a = 0;
		int b = 0;

		char[] chars = s.toCharArray();

		result = new byte[len];

		for (int index = 0; index < len; index++) {

			int offset = index * 2;

			a = (CodeUtils.charToByte(chars[offset]) << 4);// 高位
			b = CodeUtils.charToByte(chars[offset + 1]);// 低位

			result[index] = (byte) (a | b);

		}
		return result;
	}

	/**
	 * 十六进制字符转换成对应的数值
	 * 
	 * @param c
	 *            十六进制字符
	 * @return
	 */
	private static int charToByte(char c) {
		// Expects uppercase, which hexStringToBytes ensures; a character outside the set gives -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	// ---------------辅助算法-------------

	/**
	 * 包长，报文书的长度
	 * 
	 * @param b
	 * @return
	 */
	public static int getPackageLength(byte[] b) {
		String width = CodeUtils.bytesToHexString(b);
		return Integer.valueOf(width, 16);
	}

	/**
	 * 把int类型的长度转换成两个字节来标识
	 * 
	 * @param c
	 *            数字 长度
	 * @return 返回两个字节的数组
	 */
	public static byte[] getPackageLength(int c) {
		String hex = Integer.toHexString(c);
		// Pads to four digits before conversion: 10 becomes "a", then "000a", then {0x00, 0x0A}.
		while (hex.length() < 4) {
			hex = "0" + hex;
		}
		return hexStringToBytes(hex);
	}

	/**
	 * 把数字转换成16进制的表示， 例如：10 转换成 0x0a 返回0x0a
	 * 
	 * @param c
	 *            数字
	 * @return 返回一个字节
	 */
	public static byte getHexByte(int c) {

		String hex = Integer.toHexString(c);
		while (hex.length() < 2) {
			hex = "0" + hex;
		}
		// Only the first byte is kept, so for values above 0xFF just the leading pair of digits
		// survives.
		byte[] b = hexStringToBytes(hex);
		if (b != null) {
			return b[0];
		} else {
			return 0;
		}
	}

}
