// Stand-in for the union SDK's request queue: sends the form over HTTP (method 0 GET, 1 POST) off
// the main thread and answers on the main looper.
package com.vivo.unionsdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender {
	public interface Listener {
		void onResponse(JSONObject json);
	}

	public interface ErrorListener {
		void onError(RequestError error);
	}

	public static void send(Context context, int method, String url, Map<String, String> params,
			final Listener listener, final ErrorListener errorListener) {
		send(method, url, params, new RequestCallback() {
			@Override
			public void onFailure(RequestError error) {
				errorListener.onError(error);
			}

			@Override
			public void onSuccess(ParsedResult result) {
				listener.onResponse((JSONObject) result.getData());
			}
		}, null);
	}

	public static void send(Context context, int method, String url, Map<String, String> params,
			ResponseParser parser, RequestCallback callback) {
		send(method, url, params, callback, parser);
	}

	private static void send(final int method, final String url, final Map<String, String> params,
			final RequestCallback callback, final ResponseParser parser) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				ParsedResult result = null;
				RequestError error = null;
				try {
					JSONObject json = new JSONObject(method == 0 ? request(url + "?" + form(params), null) : post(url, params));
					if (parser != null) {
						result = parser.parse(json);
					} else {
						result = new ParsedResult();
						result.setData(json);
					}
				} catch (RequestError e) {
					error = e;
				} catch (IOException | JSONException e) {
					error = new RequestError("network error: " + e.getMessage());
				}
				final ParsedResult answer = result;
				final RequestError failure = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							callback.onFailure(failure);
						} else {
							callback.onSuccess(answer);
						}
					}
				});
			}
		}).start();
	}

	/** Posts the parameters as a form and gives the answer's body. */
	public static String post(String url, Map<String, String> params) throws IOException {
		return request(url, form(params));
	}

	private static String form(Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
		}
		return form.toString();
	}

	private static String request(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		conn.disconnect();
		return bytes.toString("UTF-8");
	}
}
