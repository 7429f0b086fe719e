/*
 * Runnable that completes a successful login. It closes the dialog, shows a success toast, passes
 * the page's package and user to AccountStore, and finishes the activity.
 */
package com.vivo.sdkplugin.account.login;

import android.widget.Toast;

import com.vivo.sdkplugin.account.AccountStore;
import com.vivo.unionsdk.ResourceUtils;
import com.vivo.unionsdk.ui.LoadingDialog;

final class LoginSuccessTask implements Runnable {
    final LoginActivity loginPage;
    final LoadingDialog dialog;

    LoginSuccessTask(LoginActivity loginPage, LoadingDialog dialog) {
        this.loginPage = loginPage;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Skips everything when the activity is already finishing or there is no dialog, so the
        // login is not recorded either.
        if (loginPage.activity.isFinishing() || dialog == null) return;

        dialog.dismiss();
        Toast.makeText(loginPage.activity, ResourceUtils.getString("vivo_account_login_success"), Toast.LENGTH_SHORT).show();
        AccountStore.getInstance().onLoginSuccess(loginPage.packageName, loginPage.userInfo);
        loginPage.activity.finish();
    }
}
