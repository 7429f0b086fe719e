/*
 * Ends a running auto-login as a failure when its dialog is cancelled.
 */
package com.vivo.sdkplugin.account.login;

import com.vivo.sdkplugin.account.ui.DialogCancelListener;

/**
 * 取消自动登录对话框：按失败结束自动登录
 */
final class CancelDialogListener implements DialogCancelListener {
	final AutoLoginPresenter presenter;

	CancelDialogListener(AutoLoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCancel() {
		// The flag is set before the failure is reported, so a DelayedUserInfoTask that is already
		// queued sees it and does nothing.
		presenter.cancelled = true;
		presenter.onError(null, presenter.userInfo);
	}
}
