/*
 * Builds the digest that both signs outgoing channel payloads and checks incoming ones; md5 turns
 * the key and then the whole joined string into lowercase hex.
 */
package com.plugin.Channel;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 订单签名：非空参数（signature、signMethod 除外）按键排序拼成 k=v&k=v，
 * 再拼上 & 与 appKey 的小写 MD5，整体取 MD5
 */
public class VivoSignUtils {

	public static String getVivoSign(Map<String, String> params, String key) {
		StringBuilder sb = new StringBuilder();
		// Copying into a TreeMap sorts keys in case-sensitive String order, so "B" comes before
		// "a". For example, {b=2, a=1, signature=x} yields "a=1&b=2&", and md5(key) is then
		// appended.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			String value = e.getValue();
			if (value == null || value.length() == 0 || "signature".equalsIgnoreCase(e.getKey())
					|| "signMethod".equalsIgnoreCase(e.getKey())) {
				continue;
			}
			sb.append(e.getKey()).append('=').append(value).append('&');
		}
		// Each pair already ends with '&', and that '&' is the separator before the key digest.
		return md5(sb.append(md5(key)).toString());
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff prevents sign extension, so each byte gives exactly two hex
				// digits and the result has 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Failures in digest lookup or encoding are rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
