// Stand-in for the union SDK's JSON helpers: a missing key gives "", 0, false or null.
package com.vivo.unionsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
	public static String getString(JSONObject json, String key) {
		return json.optString(key);
	}

	public static int getInt(JSONObject json, String key) {
		return json.optInt(key);
	}

	public static Boolean getBoolean(JSONObject json, String key) {
		return json.optBoolean(key);
	}

	public static JSONArray getJSONArray(JSONObject json, String key) {
		return json.optJSONArray(key);
	}
}
