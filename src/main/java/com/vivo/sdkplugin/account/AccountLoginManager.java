/*
 * Runs the password and token login requests and turns their answers into LoginCallback calls.
 * Each entry builds a parameter map, and send adds the common parameters, posts the map and parses
 * the reply into a fresh AccountInfo plus its sub-account list. An account that needs further
 * verification leaves this flow for another screen. That screen's result comes back to
 * LoginActivity under request code 100.
 */
package com.vivo.sdkplugin.account;

import android.app.Activity;

import com.vivo.sdkplugin.account.parse.LoginResponseParser;
import com.vivo.sdkplugin.account.parse.SubAccountListParser;
import com.vivo.unionsdk.RequestParamsHelper;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.net.RequestError;
import com.vivo.unionsdk.net.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账号密码登录、token 登录，结果都交给调用者的 LoginCallback
 */
public final class AccountLoginManager {

	public static void login(Activity activity, String pkgName, AccountInfo account, LoginCallback callback,
			LoginDialogCallback dialogCallback, boolean silent) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", account.getName());
		params.put("pwd", account.getPassword());
		if (account.isVisitor()) {
			params.put("visitor", "1");
		}
		// The caller's dialog callback is passed along so the loading dialog can be closed before
		// the verification jump.
		send(activity, pkgName, RequestUrls.LOGIN, params, account, callback, dialogCallback);
	}

	public static void loginByToken(Activity activity, String pkgName, AccountInfo account, LoginCallback callback,
			boolean silent) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", account.getOpenId());
		params.put("authtoken", account.getAuthToken());
		// No dialog callback is passed here, so a token login that needs verification closes
		// nothing before jumping.
		send(activity, pkgName, RequestUrls.TOKEN_LOGIN, params, account, callback, null);
	}

	/** 账号已在别处（如验证码登录）登录完成 */
	public static void completeLogin(Activity activity, String pkgName, AccountInfo account, LoginCallback callback,
			boolean silent) {
		// No request is made; the callback runs immediately on the calling thread with an empty
		// sub-account list.
		callback.onSubAccountGet(account, new ArrayList<AccountInfo>());
	}

	private static void send(final Activity activity, final String pkgName, String url, Map<String, String> params,
			final AccountInfo account, final LoginCallback callback, final LoginDialogCallback dialogCallback) {
		RequestParamsHelper.appendCommonParams(activity, pkgName, params);
		RequestSender.send(activity, 1, url, params, new RequestSender.Listener() {
			@Override
			@SuppressWarnings("unchecked")
			public void onResponse(JSONObject json) {
				try {
					// A parse failure throws RequestError, which is reported with the caller's
					// account rather than a parsed one.
					AccountInfo loggedIn = (AccountInfo) new LoginResponseParser(activity).parse(json).getData();
					if (loggedIn.isNeedAuth()) {
						if (dialogCallback != null) {
							dialogCallback.onDialogClose();
						}
						Map<String, String> extras = new HashMap<String, String>();
						extras.put("loginCode", loggedIn.getLoginCode());
						JumpUtils.jumpTo(activity, 5, pkgName, extras, 100);
						// Returning here skips the callback, so the caller learns the outcome only
						// through onActivityResult.
						return;
					}
					// The parsed object is new, so the token used for the request is carried over
					// to it.
					loggedIn.setAuthToken(account.getAuthToken());
					callback.onSubAccountGet(loggedIn,
							(ArrayList<AccountInfo>) new SubAccountListParser(activity).parse(json).getData());
				} catch (RequestError e) {
					callback.onError(e.getMessage(), account);
				}
			}
		}, new RequestSender.ErrorListener() {
			@Override
			public void onError(RequestError error) {
				callback.onError(error.getMessage(), account);
			}
		});
	}
}
