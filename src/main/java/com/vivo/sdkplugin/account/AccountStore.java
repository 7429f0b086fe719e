/*
 * Process-wide singleton that maps each package name to its current account and refreshes tokens.
 * All reads and updates of the map are synchronized. exchangeToken sends the account's main openid
 * and vivotoken and gives the store and the account to the response handlers, which write the new
 * tokens back. Because the singleton outlives activities, stored accounts persist across screens.
 */
package com.vivo.sdkplugin.account;

import android.content.Context;

import com.vivo.unionsdk.RequestParamsHelper;
import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.net.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已登录账号，按包名保存在内存中
 */
public final class AccountStore {
	private static final AccountStore INSTANCE = new AccountStore();
	private final Map<String, AccountInfo> accounts = new HashMap<String, AccountInfo>();

	public static AccountStore getInstance() {
		return INSTANCE;
	}

	public synchronized AccountInfo getAccount(String pkgName) {
		return accounts.get(pkgName);
	}

	public synchronized void onLoginSuccess(String pkgName, AccountInfo account) {
		// A later login for the same package replaces the earlier account.
		accounts.put(pkgName, account);
	}

	/** 用 vivotoken 换取 authtoken 等新 token，结果由 TokenExchangeCallback 写回 */
	public void exchangeToken(Context context, String pkgName, AccountInfo account) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", account.getMainOpenId());
		params.put("vivotoken", account.getVivoToken());
		RequestParamsHelper.appendCommonParams(context, pkgName, params);
		RequestSender.send(context, 1, RequestUrls.EXCHANGE_TOKEN, params, new TokenRequest(this, context),
				new TokenExchangeCallback(this, account));
	}

	public synchronized void updateVivoToken(String accountId, String vivoToken) {
		// Every stored entry with this id is updated, including one instance stored under several
		// packages. A null id updates nothing.
		for (AccountInfo account : withId(accountId)) {
			account.setVivoToken(vivoToken);
		}
	}

	public synchronized void updateAuthToken(String accountId, String authToken) {
		for (AccountInfo account : withId(accountId)) {
			account.setAuthToken(authToken);
		}
	}

	public synchronized void updateUuid(String accountId, String uuid) {
		for (AccountInfo account : withId(accountId)) {
			account.setUuid(uuid);
		}
	}

	/**
	 * Callers must hold this object's lock; all three update methods are synchronized.
	 */
	private List<AccountInfo> withId(String accountId) {
		List<AccountInfo> found = new ArrayList<AccountInfo>();
		for (AccountInfo account : accounts.values()) {
			if (accountId != null && accountId.equals(account.getAccountId())) {
				found.add(account);
			}
		}
		return found;
	}
}
