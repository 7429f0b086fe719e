/*
 * Handles the next button of email registration: it checks the trimmed email and hands it to the
 * page's submit callback only when it passes.
 */
package com.vivo.sdkplugin.account.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.vivo.sdkplugin.account.util.AccountValidator;
import com.vivo.unionsdk.ResourceUtils;

final class EmailNextClickListener implements View.OnClickListener {
    final EmailRegisterPresenter emailPage;

    EmailNextClickListener(EmailRegisterPresenter emailPage) {
        this.emailPage = emailPage;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, input made only of spaces counts as empty and gets the
        // missing-email toast rather than the invalid-format one.
        String email = emailPage.emailInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(emailPage.activity, ResourceUtils.getString("vivo_register_email_is_null"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AccountValidator.isEmail(email)) {
            Toast.makeText(emailPage.activity, ResourceUtils.getString("vivo_register_input_real_email"), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no callback set, a valid email is dropped without any message.
        if (emailPage.callback != null) {
            emailPage.callback.onEmailSubmit(email);
        }
    }
}
