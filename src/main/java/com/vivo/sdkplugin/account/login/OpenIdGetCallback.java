/*
 * Handles a successful token exchange during auto-login. It parses the answer, updates the user
 * object it shares with the presenter and continues with loginByToken, which reports to the
 * presenter as its LoginCallback.
 */
package com.vivo.sdkplugin.account.login;

import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountLoginManager;
import com.vivo.sdkplugin.account.parse.AccountInfoParser;
import com.vivo.unionsdk.net.RequestError;
import com.vivo.unionsdk.net.RequestSender;

import org.json.JSONObject;

/**
 * 换取 token 的应答：补全账号信息后按 token 登录
 */
final class OpenIdGetCallback implements RequestSender.Listener {
	final AutoLoginPresenter presenter;
	final AccountInfo user;
	final boolean isWakeUp;

	OpenIdGetCallback(AutoLoginPresenter presenter, AccountInfo user, boolean isWakeUp) {
		this.presenter = presenter;
		this.user = user;
		this.isWakeUp = isWakeUp;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			AccountInfo exchanged = (AccountInfo) new AccountInfoParser(presenter.activity).parse(json).getData();
			// Empty fields keep the values already held, so a partial answer does not wipe
			// existing tokens.
			if (!TextUtils.isEmpty(exchanged.getSk())) {
				user.setSk(exchanged.getSk());
			}
			if (!TextUtils.isEmpty(exchanged.getVivoToken())) {
				user.setVivoToken(exchanged.getVivoToken());
			}
			AccountLoginManager.loginByToken(presenter.activity, presenter.packageName, user, presenter, isWakeUp);
		} catch (RequestError e) {
			// Parser errors end auto-login through the presenter; one example is the expired-login
			// error for retcode 441 in the tests.
			presenter.onError(e.getMessage(), user);
		}
	}
}
