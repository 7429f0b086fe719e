/*
 * Lets a login flow close the caller's loading dialog before it moves to another screen.
 */
package com.vivo.sdkplugin.account;

public interface LoginDialogCallback {
	void onDialogClose();
}
