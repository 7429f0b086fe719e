/*
 * Click handler that empties both the account and password inputs of the login page at once,
 * leaving other page state untouched.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

final class ClearFieldsClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    ClearFieldsClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        loginPage.accountInput.setText("");
        loginPage.passwordInput.setText("");
    }
}
