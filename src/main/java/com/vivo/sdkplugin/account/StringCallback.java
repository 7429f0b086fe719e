package com.vivo.sdkplugin.account;

public abstract interface StringCallback
{
  public abstract void onResult(String result);
}
