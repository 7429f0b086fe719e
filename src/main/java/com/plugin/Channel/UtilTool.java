/*
 * Static helpers for the channel code: a connectivity check, a progress dialog builder, a
 * blank-string test, and a check of a signed JSON reply against the app key through VivoSignUtils.
 */
package com.plugin.Channel;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilTool {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and the lack of an active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		// The dialog is only configured here, so the caller must call show() itself.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	public static boolean checkStringIsNull(String str) {
		// Whitespace-only text also counts as empty, so "  " returns true.
		return str == null || str.trim().length() == 0;
	}

	/** 用 appKey 校验 vivo 服务器应答的签名 */
	public static boolean checkSignature(String result) {
		try {
			// Every top-level field is read as a string and passed to the signer. The signer drops
			// signature and signMethod itself, so the value being checked never feeds its own
			// digest. A reply with no signature field compares against null and fails, and
			// unparsable text returns false.
			JSONObject json = new JSONObject(result);
			Map<String, String> params = new HashMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				params.put(key, json.getString(key));
			}
			return VivoSignUtils.getVivoSign(params, ChannelSdkVivo.App_key).equals(params.get("signature"));
		} catch (JSONException e) {
			return false;
		}
	}
}
