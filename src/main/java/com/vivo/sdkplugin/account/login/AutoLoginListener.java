/*
 * Notified when an automatic login fails, with the account that was tried.
 */
package com.vivo.sdkplugin.account.login;

import com.vivo.sdkplugin.account.AccountInfo;

public interface AutoLoginListener {
	void onAutoLoginFailed(AccountInfo account);
}
