package com.vivo.sdkplugin.account;

public abstract interface BooleanCallback
{
  public abstract void onResult(boolean result);
}
