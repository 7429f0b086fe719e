/*
 * Sends a trade order to the payment server and returns the server's raw reply text. The server
 * base is read from a system property once per instance. Each call flattens its name/value pairs
 * into an ordered form and posts it to /vcoin/trade.
 */
package com.plugin.Channel;

import android.util.Log;

import com.vivo.unionsdk.net.RequestSender;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * 向 vivo 服务器（系统属性 vivo.server）提交订单
 */
public class NetworkRequestAgent {

	private final String server = System.getProperty("vivo.server", "https://pay.vivo.example");

	/** 失败时返回空字符串 */
	public String initialPayment(NameValuePair... params) {
		// Fields keep argument order, and a repeated name keeps only its last value.
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (NameValuePair param : params) {
			form.put(param.getName(), param.getValue());
		}
		try {
			return RequestSender.post(server + "/vcoin/trade", form);
		} catch (Exception e) {
			Log.w("NetworkRequestAgent", "initialPayment failed: " + e);
			return "";
		}
	}
}
