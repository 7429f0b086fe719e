/*
 * Single-method callback that delivers a boolean result.
 */
package com.vivo.sdkplugin.account;

public interface BooleanCallback
{
  void onResult(boolean result);
}
