// Stand-in for the union SDK's answer parser: retcode 200 hands "data" to parseData, any other
// code is an error with the message getErrorMessage builds.
package com.vivo.unionsdk.net;

import android.content.Context;

import com.vivo.unionsdk.JsonUtils;

import org.json.JSONObject;

public abstract class ResponseParser {
	public ResponseParser(Context context) {
	}

	public ParsedResult parse(JSONObject json) throws RequestError {
		int code = JsonUtils.getInt(json, "retcode");
		if (code != 200) {
			throw new RequestError(getErrorMessage(code, JsonUtils.getString(json, "msg")));
		}
		return parseData(json.optJSONObject("data"));
	}

	protected String getErrorMessage(int errorCode, String errorMsg) {
		return errorMsg + " (" + errorCode + ")";
	}

	protected abstract ParsedResult parseData(JSONObject data);
}
