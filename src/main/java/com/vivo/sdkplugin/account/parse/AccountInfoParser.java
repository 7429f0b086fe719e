/*
 * Turns the JSON data of an account-info response into an AccountInfo wrapped in a ParsedResult,
 * and gives error code 441 its own message. Fields are copied only when non-empty, so anything the
 * response omits keeps the value a fresh AccountInfo starts with.
 */
package com.vivo.sdkplugin.account.parse;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.JsonUtils;
import com.vivo.unionsdk.ResourceUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.ResponseParser;

import org.json.JSONObject;

/**
 *
 * 获取Vivo统一账户信息请求返回结果的解析
 *
 */
public final class AccountInfoParser extends ResponseParser {

    public AccountInfoParser(Context context) {
        super(context);
    }


    @Override
    protected String getErrorMessage(int errorCode, String errorMsg) {
        // Only 441 maps to the vivo_system_account_login_overdue string; every other code gets the
        // base parser's message.
        if (errorCode == 441) {
            return ResourceUtils.getString("vivo_system_account_login_overdue");
        } else {
            return super.getErrorMessage(errorCode, errorMsg);
        }
    }


    @Override
    protected ParsedResult parseData(JSONObject data) {
        AccountInfo userInfo;

        String openId = JsonUtils.getString(data, "openid");
        String sk = JsonUtils.getString(data, "sk");
        String name = JsonUtils.getString(data, "name");
        String email = JsonUtils.getString(data, "email");
        String phoneNum = JsonUtils.getString(data, "phonenum");
        String nickname = JsonUtils.getString(data, "nickname");
        String vivoToken = JsonUtils.getString(data, "vivotoken");
        String uuid = JsonUtils.getString(data, "uuid");

        userInfo = new AccountInfo();
        if (!TextUtils.isEmpty(openId)) {
            userInfo.setOpenId(openId);
        }
        // The display name falls back from name to phone number to email. For example, with name
        // and phonenum empty and email "e", the name becomes "e", and the email field below is
        // also set to "e".
        if (!TextUtils.isEmpty(name)) {
            userInfo.setName(name);
        } else if (!TextUtils.isEmpty(phoneNum)) {
            userInfo.setName(phoneNum);
        } else if (!TextUtils.isEmpty(email)) {
            userInfo.setName(email);
        }

        if (!TextUtils.isEmpty(sk)) {
            userInfo.setSk(sk);
        }

        if (!TextUtils.isEmpty(email)) {
            userInfo.setEmail(email);
        }

        if (!TextUtils.isEmpty(phoneNum)) {
            userInfo.setPhoneNum(phoneNum);
        }

        if (!TextUtils.isEmpty(nickname)) {
            userInfo.setNickname(nickname);
        }

        if (!TextUtils.isEmpty(vivoToken)) {
            userInfo.setVivoToken(vivoToken);
        }

        if (!TextUtils.isEmpty(uuid)) {
            userInfo.setUuid(uuid);
        }

        // A result is returned even when every field was empty, holding an AccountInfo with
        // nothing set.
        ParsedResult result = new ParsedResult();
        result.setData(userInfo);

        return result;
    }

}
