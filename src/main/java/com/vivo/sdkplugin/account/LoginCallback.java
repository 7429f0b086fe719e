/*
 * Outcome of a login: either the account with its sub-accounts, or an error message with the
 * account that was tried.
 */
package com.vivo.sdkplugin.account;

import java.util.ArrayList;

public interface LoginCallback {
	void onSubAccountGet(AccountInfo account, ArrayList<AccountInfo> subAccounts);

	void onError(String errMsg, AccountInfo account);
}
