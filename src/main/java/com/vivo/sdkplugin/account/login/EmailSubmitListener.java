/*
 * Callback that receives the trimmed, format-checked email when the registration next button is
 * pressed.
 */
package com.vivo.sdkplugin.account.login;

/**
 * 邮箱注册提交监听
 *
 */
public interface EmailSubmitListener {
    void onEmailSubmit(String email);
}
