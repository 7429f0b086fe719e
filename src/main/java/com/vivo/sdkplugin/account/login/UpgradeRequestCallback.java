/*
 * Parses the upgrade answer into a new AccountInfo, carries over the previous authToken and posts
 * completion to the presenter's handler; parser errors end auto-login with the original account.
 */
package com.vivo.sdkplugin.account.login;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.parse.UpgradeInfoParser;
import com.vivo.unionsdk.net.RequestError;
import com.vivo.unionsdk.net.RequestSender;

import org.json.JSONObject;

/**
 * 临时账号升级的应答：保存升级后的账号，完成自动登录
 */
final class UpgradeRequestCallback implements RequestSender.Listener {
	final AutoLoginPresenter presenter;
	final AccountInfo account;

	UpgradeRequestCallback(AutoLoginPresenter presenter, AccountInfo account) {
		this.presenter = presenter;
		this.account = account;
	}

	@Override
	public void onResponse(JSONObject json) {
		try {
			AccountInfo upgraded = (AccountInfo) new UpgradeInfoParser(presenter.activity).parse(json).getData();
			upgraded.setAuthToken(account.getAuthToken());
			// Completion runs on the handler's thread, where it checks the cancel flag before
			// storing.
			presenter.handler.post(new DelayedUserInfoTask(presenter, upgraded));
		} catch (RequestError e) {
			presenter.onError(e.getMessage(), account);
		}
	}
}
