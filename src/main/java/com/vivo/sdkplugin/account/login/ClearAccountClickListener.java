package com.vivo.sdkplugin.account.login;

import android.view.View;

/**
 * 清除密码输入框
 *
 */
final class ClearAccountClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    ClearAccountClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        loginPage.passwordInput.setText("");
    }
}
