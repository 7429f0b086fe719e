package com.vivo.sdkplugin.account;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

final class TokenRequest extends com.vivo.unionsdk.b.g
{
  final AccountStore manager;

  TokenRequest(AccountStore manager, Context context)
  {
    super(context);
    this.manager = manager;
  }

  @Override
  protected final com.vivo.unionsdk.b.m a(JSONObject json)
  {
    com.vivo.unionsdk.b.m result = new com.vivo.unionsdk.b.m();
    AccountInfo account = new AccountInfo();
    String vivoToken = com.vivo.unionsdk.k.a(json, "vivotoken");
    String authToken = com.vivo.unionsdk.k.a(json, "");
    String phoneNum = com.vivo.unionsdk.k.a(json, "phonenum");
    String email = com.vivo.unionsdk.k.a(json, "email");
    String uuid = com.vivo.unionsdk.k.a(json, "uuid");
    if (!TextUtils.isEmpty(vivoToken)) {
      account.setVivoToken(vivoToken);
    }
    if (!TextUtils.isEmpty(authToken)) {
      account.setAuthToken(authToken);
    }
    if (!TextUtils.isEmpty(phoneNum)) {
      account.setPhoneNum(phoneNum);
    }
    if (!TextUtils.isEmpty(email)) {
      account.setEmail(email);
    }
    if (!TextUtils.isEmpty(uuid)) {
      account.setUuid(uuid);
    }
    result.a(account);
    return result;
  }
}
