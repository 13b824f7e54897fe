/*
 * Builds a request signature in four steps. It filters the parameters, sorts them by key and joins
 * them as key=value pairs with "&". It then appends the app secret and hashes the whole string
 * with MD5Util.MD5.
 */
package com.renvenix.golo3.general.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUtils {
	/***
	 * 过滤参数：sign参数不参与签名，null对象与空值不参与签名
	 *
	 */
	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<>();
		// Null or empty input gives a new empty map, and the caller's map is never modified.
		if (sArray == null || sArray.size() <= 0) {
			return result;
		}
		for (String key : sArray.keySet()) {
			String value = sArray.get(key);
			// Whitespace-only values are dropped, but values that are kept are not trimmed; a
			// "sign" key is dropped in any letter case.
			if (value == null || value.trim().equals("") || key.equalsIgnoreCase("sign")) {
				continue;
			}
			result.put(key, value);
		}

		return result;

	}

	/***
	 * 把数组所有元素排序，并按照“参数=参数值”的模式用“&”字符拼接成字符串
	 * 参数规则： 将所有参数进行拼装，参数与参数值用=链接，参数与参数间用&符号连接，参数按从a～z方式进行升序排列，sign参数不参与签名
	 *
	 */
	public static String createLinkString(Map<String, String> params) {

		Map<String, String> sParaNew = paraFilter(params);// 过滤空值与sign参数

		List<String> keys = new ArrayList<>(sParaNew.keySet());
		// Uses natural String order, so uppercase keys sort before lowercase ones; for example,
		// {b=2, a=1, sign=x} gives "a=1&b=2".
		Collections.sort(keys);

		String prestr = "";

		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = sParaNew.get(key);

			// No "&" follows the last pair, and values are not URL-encoded.
			if (i == keys.size() - 1) {

				prestr = prestr + key + "=" + value;
			} else {
				prestr = prestr + key + "=" + value + "&";
			}
		}

		return prestr;
	}

	/***
	 * 生成sign
	 *
	 * @param appSecret 应用秘钥
	 * @param params 请求签名参数
	 */
	public static String getSign(String appSecret, Map<String, String> params) {

		String sParases = createLinkString(params);// 创建被加密的参数

		// The secret is appended with no separator, so "a=1&b=2" with secret "s" hashes
		// "a=1&b=2s"; an empty map hashes the secret alone.
		sParases += appSecret;

		String mysign = MD5Util.MD5(sParases);

		return mysign;

	}
}
