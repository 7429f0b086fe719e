/*
 * Watches the email field of the register section. After each edit it swaps the mail icon between
 * its plain and selected drawables, and it cuts the text to 40 characters.
 */
package com.vivo.sdkplugin.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vivo.unionsdk.ResourceUtils;

final class EmailInputWatcher implements TextWatcher {
    final EmailRegisterPresenter emailPage;

    EmailInputWatcher(EmailRegisterPresenter emailPage) {
        this.emailPage = emailPage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(s)){
            emailPage.icon.setBackgroundResource(ResourceUtils.getResourceId("vivo_mail_register_icon","drawable"));
        }else{
            emailPage.icon.setBackgroundResource(ResourceUtils.getResourceId("vivo_mail_register_icon_select","drawable"));
        }
        // Replacing the text fires this watcher again, but the second pass sees exactly 40
        // characters and stops. For example, pasting 45 characters keeps the first 40 and moves
        // the cursor to the end.
        if (s.length() > 40) {
            String text = s.subSequence(0, 40).toString();
            emailPage.emailInput.setText(text);
            emailPage.emailInput.setSelection(text.length());
        }
    }
}
