/*
 * Handles the response of a token exchange for one account. On success it copies each non-empty
 * vivo token, auth token and uuid from the returned AccountInfo onto the held account and writes
 * it to the shared store under that account's id. Empty values leave the stored ones untouched,
 * and a failure is only logged.
 */
package com.vivo.sdkplugin.account;

import android.text.TextUtils;

import com.vivo.unionsdk.LogUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.RequestCallback;
import com.vivo.unionsdk.net.RequestError;

final class TokenExchangeCallback implements RequestCallback {
	final AccountStore manager;
	final AccountInfo account;

	TokenExchangeCallback(AccountStore manager, AccountInfo account) {
		this.manager = manager;
		this.account = account;
	}

	@Override
	public final void onFailure(RequestError error) {
		LogUtils.debug("UnionAccountManager", "exchangVivoToken, Fail");
	}

	@Override
	public final void onSuccess(ParsedResult result) {
		LogUtils.debug("UnionAccountManager", "exchangVivoToken, Succ");
		// A null data object makes the success path do nothing.
		AccountInfo exchanged = (AccountInfo)result.getData();
		if (exchanged != null)  {
			String value = exchanged.getVivoToken();
			if (!TextUtils.isEmpty(value)) {
				this.account.setVivoToken(value);
				AccountStore.getInstance().updateVivoToken(this.account.getAccountId(), value);
			}
			value = exchanged.getAuthToken();
			if (!TextUtils.isEmpty(value)) {
				this.account.setAuthToken(value);
				AccountStore.getInstance().updateAuthToken(this.account.getAccountId(), value);
			}
			value = exchanged.getUuid();
			if (!TextUtils.isEmpty(value)) {
				this.account.setUuid(value);
				AccountStore.getInstance().updateUuid(this.account.getAccountId(), value);
			}
		}
	}
}
