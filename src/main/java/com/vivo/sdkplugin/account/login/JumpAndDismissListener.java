/*
 * Click handler that jumps to target 6 for the login page's package and then dismisses the page's
 * prompt dialog, so the jump starts before the dialog closes.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

import com.vivo.unionsdk.cmd.JumpUtils;

final class JumpAndDismissListener implements View.OnClickListener {
    final LoginActivity loginPage;

    JumpAndDismissListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        JumpUtils.jumpTo(loginPage.activity, 6, loginPage.packageName, null);
        loginPage.promptDialog.dismiss();
    }
}
