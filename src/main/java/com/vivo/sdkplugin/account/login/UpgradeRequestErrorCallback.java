/*
 * Upgrade request failures are handled exactly like token exchange failures: a toast, then
 * failure.
 */
package com.vivo.sdkplugin.account.login;

import android.content.Context;

final class UpgradeRequestErrorCallback extends OpenIdGetErrorCallback {
	UpgradeRequestErrorCallback(AutoLoginPresenter presenter, Context context) {
		super(presenter, context);
	}
}
