/*
 * Parses a JSON response into an AccountInfo wrapped in a ParsedResult. It reads five string
 * fields (vivotoken, authtoken, phonenum, email and uuid) and sets only those that are non-empty,
 * so empty fields keep AccountInfo's defaults. The result always carries an account object, even
 * when every field is empty.
 */
package com.vivo.sdkplugin.account;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.JsonUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.ResponseParser;

import org.json.JSONObject;

final class TokenRequest extends ResponseParser
{
  final AccountStore manager;

  TokenRequest(AccountStore manager, Context context)
  {
    super(context);
    this.manager = manager;
  }

  @Override
  protected final ParsedResult parseData(JSONObject json)
  {
    ParsedResult result = new ParsedResult();
    AccountInfo account = new AccountInfo();
    String vivoToken = JsonUtils.getString(json, "vivotoken");
    String authToken = JsonUtils.getString(json, "authtoken");
    String phoneNum = JsonUtils.getString(json, "phonenum");
    String email = JsonUtils.getString(json, "email");
    String uuid = JsonUtils.getString(json, "uuid");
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
    result.setData(account);
    return result;
  }
}
