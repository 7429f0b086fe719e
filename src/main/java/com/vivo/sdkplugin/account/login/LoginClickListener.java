/*
 * Starts a password login from the login page's form. Both fields must be non-empty. An
 * AccountInfo holding just the name and password then goes to AccountLoginManager.login, along
 * with the page's callbacks and silent flag.
 */
package com.vivo.sdkplugin.account.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountLoginManager;
import com.vivo.unionsdk.ResourceUtils;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    LoginClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        String account = loginPage.accountInput.getEditableText().toString();
        String pwd = loginPage.passwordInput.getEditableText().toString();
        // Neither field is trimmed here, so a password made of spaces passes this check.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(loginPage.activity, ResourceUtils.getString("vivo_account_login_input_empty"), Toast.LENGTH_SHORT).show();
            return;
        }
        AccountInfo userInfo = new AccountInfo();
        userInfo.setName(account);
        userInfo.setPassword(pwd);
        loginPage.showLoginingLayout(null);//显示登录中界面
        loginPage.rootView.setVisibility(View.INVISIBLE);
        // The start time and the cancelled flag are reset before the request, so they describe
        // this attempt.
        loginPage.loginStartTime = System.currentTimeMillis();
        loginPage.loginCancelled = false;
        AccountLoginManager.login(loginPage.activity, loginPage.packageName, userInfo, loginPage.loginCallback, loginPage.dialogCallback, loginPage.silent);
    }
}
