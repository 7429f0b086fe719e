/*
 * Click handler for the help link. It reports event "009" with "1" when AccountHelpers finds a SIM
 * present and enabled, and with "0" otherwise, then jumps to target 4 for the page's package.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

import com.vivo.sdkplugin.account.AccountHelpers;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.report.DataReporter;

final class ShowHelpClickListener implements View.OnClickListener {
    final LoginActivity loginPage;

    ShowHelpClickListener(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onClick(View v) {
        if (AccountHelpers.hasSimAndEnable(loginPage.context)) {
            DataReporter.report(loginPage.context, "009", "1", loginPage.packageName, null);
        } else {
            DataReporter.report(loginPage.context, "009", "0", loginPage.packageName, null);
        }
        JumpUtils.jumpTo(loginPage.activity, 4, loginPage.packageName, null);
    }
}
