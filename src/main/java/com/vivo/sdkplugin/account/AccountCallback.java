package com.vivo.sdkplugin.account;

public abstract interface AccountCallback
{
  public abstract void onAccountReady(String key, AccountInfo account);

  public abstract void onError(String message);
}
