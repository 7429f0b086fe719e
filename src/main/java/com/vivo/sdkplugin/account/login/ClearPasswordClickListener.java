/*
 * Click handler that empties only the login page's password input, leaving the account text in
 * place.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

/**
 * 清除密码输入框
 *
 */
final class ClearPasswordClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    ClearPasswordClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        loginPage.passwordInput.setText("");
    }
}
