/*
 * Click handler that jumps to target 5 for the login page's package, passing 100 as the extra
 * argument that the other jump handlers omit.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

import com.vivo.unionsdk.cmd.JumpUtils;

final class JumpToCodeClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    JumpToCodeClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        JumpUtils.jumpTo(loginPage.activity, 5, loginPage.packageName, null, 100);
    }
}
