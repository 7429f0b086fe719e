package com.vivo.sdkplugin.account;

import android.text.TextUtils;

import com.vivo.unionsdk.b.a;
import com.vivo.unionsdk.b.b;

final class TokenExchangeCallback implements b {
	final AccountStore manager;
	final AccountInfo account;

	TokenExchangeCallback(AccountStore manager, AccountInfo account) {
		this.manager = manager;
		this.account = account;
	}

	@Override
	public final void a(a error) {
		com.vivo.unionsdk.l.a("UnionAccountManager", "exchangVivoToken, Fail");
	}

	@Override
	public final void a(com.vivo.unionsdk.b.m result) {
		com.vivo.unionsdk.l.a("UnionAccountManager", "exchangVivoToken, Succ");
		AccountInfo exchanged = (AccountInfo)result.q();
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
