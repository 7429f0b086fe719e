/*
 * Called when the user cancels a dialog.
 */
package com.vivo.sdkplugin.account.ui;

public interface DialogCancelListener {
	void onCancel();
}
