/*
 * Produces lowercase hexadecimal MD5 digests of UTF-8 text, and a two-round password hash built on
 * them. MD5ForPassword hashes the password and splices fixedToken between the two 16-character
 * halves. It hashes that string again and splices end into the middle of the new digest.
 */
package com.renvenix.golo3.general.http;

import android.text.TextUtils;

import com.renvenix.golo3.general.tools.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	/***
	 * MD5加码 生成32位md5码
	 */
	public static String MD5(String inputText) {
		// If the digest engine cannot be obtained, the method returns an empty string, and callers
		// must tolerate that.
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Input that StringUtils.isEmpty rejects adds no bytes, so the result is the MD5 of
			// zero bytes rather than an empty string.
			if (!StringUtils.isEmpty(inputText)) {
				md.update(inputText.getBytes(StandardCharsets.UTF_8));
			}
			byte[] digest = md.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking stops sign extension: byte -1 becomes 255 and prints as "ff", not
				// "ffffffff".
				int num = b & 0xff;

				StringBuilder hexString = new StringBuilder(Integer.toHexString(num));

				// Pads single-digit values so the output stays at 32 characters; for example, 0x0a
				// gives "a", which becomes "0a".
				while (hexString.length() < 2) {
					hexString.insert(0, "0");
				}
				sb.append(hexString);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 对密码取md5，在前16位与后16位之间插入 fixedToken 后再取md5，
	 * 结果为 <新md5码前16位> + end + <新md5码后16位>
	 *
	 * @param password
	 * @param fixedToken
	 * @param end
	 */
	public static String MD5ForPassword(String password, String fixedToken, String end) {
		String md5 = MD5(password);
		String firstHalf = "";// 加密前半段
		String secondHalf = "";// 加密后半段

		// If MD5 returned an empty string, both halves stay empty and the second hash covers
		// fixedToken alone.
		if (!TextUtils.isEmpty(md5) && md5.length() >= 32) {
			firstHalf = md5.substring(0, 16);
			secondHalf = md5.substring(16);
		}

		String secondMd5 = MD5(firstHalf + fixedToken + secondHalf);
		String firstHalfMd5 = "";
		String secondHalfMd5 = "";

		if (!TextUtils.isEmpty(secondMd5) && md5.length() >= 32) {
			firstHalfMd5 = secondMd5.substring(0, 16);
			secondHalfMd5 = secondMd5.substring(16);
		}

		// The length is 32 plus the length of end; for example, end "X" places X at index 16.
		return firstHalfMd5 + end + secondHalfMd5;
	}
}
