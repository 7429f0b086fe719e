// Stand-in for the union SDK's login progress dialog, shared by the login screen and auto login.
package com.vivo.unionsdk.ui;

import android.content.Context;

public class LoginProgressDialog extends LoadingDialog {
	public LoginProgressDialog(Context context) {
		super(context);
	}
}
