// Stand-in for vivo's pay-order and account servers, on this machine: accounts are kept in memory
// (the first login of a name registers it), and pay orders are checked and answered signed with the
// app key by VivoSignUtils.
package com.vivo.unionsdk.server;

import com.plugin.Channel.VivoSignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VivoServer implements HttpHandler {
	private final HttpServer server;
	private final String appKey;
	private final Map<String, Map<String, String>> byName = new HashMap<String, Map<String, String>>();
	private final Map<String, Map<String, String>> byOpenId = new HashMap<String, Map<String, String>>();

	public VivoServer(String appKey) throws IOException {
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : (query != null ? query : body.toString("UTF-8")).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		byte[] answer;
		try {
			answer = answer(exchange.getRequestURI().getPath(), params).toString().getBytes("UTF-8");
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private synchronized JSONObject answer(String path, Map<String, String> p) throws JSONException {
		if (path.equals("/vcoin/trade")) {
			return order(p);
		}
		Map<String, String> account;
		if (path.equals("/account/login")) {
			account = byName.get(p.get("name"));
			if (account == null) {
				account = register(p.get("name"), p.get("pwd"));
			} else if (!account.get("pwd").equals(p.get("pwd"))) {
				return error(402, "账号或密码错误");
			}
		} else {
			account = byOpenId.get(p.get("openid"));
			if (account == null) {
				return error(404, "账号不存在");
			}
			String tokenKey = p.containsKey("authtoken") ? "authtoken" : "vivotoken";
			if (!account.get(tokenKey).equals(p.get(tokenKey))) {
				return error(441, "登录已过期");
			}
		}
		JSONObject data = new JSONObject(account);
		if (path.equals("/account/upgradeTemp")) {
			data.put("isRemindUpgrade", 1).put("isForceUpgrade", 0);
		} else {
			data.remove("pwd");
		}
		data.put("visitor", "1".equals(p.get("visitor")) ? "1" : "0").put("needAuth", false)
				.put("subinfo", new JSONArray()).put("submax", 5).put("subcount", 0);
		return new JSONObject().put("retcode", 200).put("data", data);
	}

	private Map<String, String> register(String name, String pwd) {
		Map<String, String> account = new HashMap<String, String>();
		account.put("id", String.valueOf(10000 + byName.size()));
		account.put("name", name);
		account.put("pwd", pwd);
		for (String key : new String[] {"openid", "sk", "vivotoken", "authtoken", "uuid"}) {
			account.put(key, UUID.randomUUID().toString().replace("-", ""));
		}
		byName.put(name, account);
		byOpenId.put(account.get("openid"), account);
		return account;
	}

	private static JSONObject error(int code, String msg) throws JSONException {
		return new JSONObject().put("retcode", code).put("msg", msg);
	}

	private JSONObject order(Map<String, String> p) throws JSONException {
		Map<String, String> answer = new HashMap<String, String>();
		if (VivoSignUtils.getVivoSign(p, appKey).equals(p.get("signature"))) {
			String vivoOrder = UUID.randomUUID().toString().replace("-", "");
			Map<String, String> order = new HashMap<String, String>();
			order.put("appId", p.get("appId"));
			order.put("transNo", vivoOrder);
			order.put("productPrice", p.get("orderAmount"));
			answer.put("respCode", "200");
			answer.put("respMsg", "success");
			answer.put("vivoOrder", vivoOrder);
			answer.put("vivoSignature", VivoSignUtils.getVivoSign(order, appKey));
			answer.put("orderAmount", p.get("orderAmount"));
		} else {
			answer.put("respCode", "400");
			answer.put("respMsg", "signature error");
		}
		answer.put("signMethod", "MD5");
		answer.put("signature", VivoSignUtils.getVivoSign(answer, appKey));
		return new JSONObject(answer);
	}
}
