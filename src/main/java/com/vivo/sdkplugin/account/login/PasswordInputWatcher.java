/*
 * Keeps the password field's decorations in step with its content. After each edit the lock icon
 * switches between its selected and unselected drawables, and the clear-password button appears or
 * hides.
 */
package com.vivo.sdkplugin.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.vivo.unionsdk.ResourceUtils;

final class PasswordInputWatcher implements TextWatcher {
    final LoginActivity loginPage;

    PasswordInputWatcher(LoginActivity loginPage) {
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
        if (TextUtils.isEmpty(s)) {
            // INVISIBLE rather than GONE keeps the button's space reserved, so the field layout
            // does not shift when text appears.
            loginPage.clearPasswordButton.setVisibility(View.INVISIBLE);
            loginPage.passwordIcon.setBackgroundResource(ResourceUtils.getResourceId("vivo_secret_icon_unselected", "drawable"));
        } else {
            loginPage.passwordIcon.setBackgroundResource(ResourceUtils.getResourceId("vivo_secret_icon_selected", "drawable"));
            loginPage.clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }
}
