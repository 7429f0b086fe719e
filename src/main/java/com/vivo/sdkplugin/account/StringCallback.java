/*
 * Single-method callback that delivers a string result.
 */
package com.vivo.sdkplugin.account;

public interface StringCallback
{
  void onResult(String result);
}
