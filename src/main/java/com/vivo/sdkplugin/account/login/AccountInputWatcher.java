/*
 * Keeps the account field's decorations in step with its content on the login page. After every
 * edit, the account icon switches between its selected and unselected drawables, and the clear
 * button is shown or removed.
 */
package com.vivo.sdkplugin.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.vivo.unionsdk.ResourceUtils;

final class AccountInputWatcher implements TextWatcher {
    final LoginActivity loginPage;

    AccountInputWatcher(LoginActivity loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty covers both null and zero length. GONE, unlike the INVISIBLE used by the password
        // watcher, frees the clear button's layout space.
        if (TextUtils.isEmpty(s)) {
            loginPage.accountIcon.setBackgroundResource(ResourceUtils.getResourceId("vivo_account_icon_unselected", "drawable"));
            loginPage.clearAccountButton.setVisibility(View.GONE);
        } else {
            loginPage.accountIcon.setBackgroundResource(ResourceUtils.getResourceId("vivo_account_icon_selected", "drawable"));
            loginPage.clearAccountButton.setVisibility(View.VISIBLE);
        }
    }
}
