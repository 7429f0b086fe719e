/*
 * Callback for an account lookup, giving either the account with its key or an error message.
 */
package com.vivo.sdkplugin.account;

public interface AccountCallback
{
  void onAccountReady(String key, AccountInfo account);

  void onError(String message);
}
