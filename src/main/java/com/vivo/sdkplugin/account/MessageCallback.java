package com.vivo.sdkplugin.account;

public abstract interface MessageCallback
{
  public abstract void onMessage(String message);
}
