/*
 * Single-method callback that delivers a string message.
 */
package com.vivo.sdkplugin.account;

public interface MessageCallback
{
  void onMessage(String message);
}
