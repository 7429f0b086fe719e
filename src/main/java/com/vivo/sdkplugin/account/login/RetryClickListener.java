/*
 * Click handler that delegates to the login page's retryLogin and holds no state of its own.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    RetryClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        loginPage.retryLogin();
    }
}
