/*
 * Handles a failed request during auto-login. It toasts the error text and then reports failure
 * for the presenter's current user; its subclass reuses this for upgrade errors.
 */
package com.vivo.sdkplugin.account.login;

import android.content.Context;
import android.widget.Toast;

import com.vivo.unionsdk.net.RequestError;
import com.vivo.unionsdk.net.RequestSender;

/**
 * 请求失败：提示错误，按失败结束自动登录
 */
class OpenIdGetErrorCallback implements RequestSender.ErrorListener {
	final AutoLoginPresenter presenter;
	final Context context;

	OpenIdGetErrorCallback(AutoLoginPresenter presenter, Context context) {
		this.presenter = presenter;
		this.context = context;
	}

	@Override
	public void onError(RequestError error) {
		Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
		// The text is shown only in the toast, so null goes to the presenter.
		presenter.onError(null, presenter.userInfo);
	}
}
