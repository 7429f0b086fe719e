/*
 * Completes a successful auto-login after being posted to the presenter's handler, using the
 * presenter's shared cancel flag, package name and activity.
 */
package com.vivo.sdkplugin.account.login;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountStore;
import com.vivo.unionsdk.report.DataReporter;

/**
 * 自动登录成功：保存账号，上报 "007" "1"，关闭页面；取消后不再执行
 */
final class DelayedUserInfoTask implements Runnable {
	final AutoLoginPresenter presenter;
	final AccountInfo account;

	DelayedUserInfoTask(AutoLoginPresenter presenter, AccountInfo account) {
		this.presenter = presenter;
		this.account = account;
	}

	@Override
	public void run() {
		// The flag is checked when the task runs, so a cancel between posting and running still
		// prevents storing and finishing.
		if (presenter.cancelled) {
			return;
		}
		presenter.dismissLoadingDialog();
		AccountStore.getInstance().onLoginSuccess(presenter.packageName, account);
		DataReporter.report(presenter.activity, "007", "1", presenter.packageName, null);
		// Finishing comes last, so the account is already stored when the page closes; the tests
		// wait for both.
		presenter.activity.finish();
	}
}
