/*
 * Click handler for the user protocol link in the email registration section; it jumps to target
 * 24 for that section's package.
 */
package com.vivo.sdkplugin.account.login;

import android.view.View;

import com.vivo.unionsdk.cmd.JumpUtils;

final class ProtocolClickListener implements View.OnClickListener {
    final EmailRegisterPresenter emailPage;

    ProtocolClickListener(EmailRegisterPresenter emailPage) {
        this.emailPage = emailPage;
    }

    @Override
    public void onClick(View v) {
        JumpUtils.jumpTo(emailPage.activity, 24, emailPage.packageName, null);
    }
}
