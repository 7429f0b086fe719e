/*
 * Builds an AccountInfo from the data of a login response. When needAuth is true, only the openid,
 * phone number, the flag and the loginCode are kept. Otherwise the id, name, visitor flag, sk,
 * vivo token, email and uuid are filled in and no loginCode is set.
 */
package com.vivo.sdkplugin.account.parse;

import android.content.Context;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.JsonUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.ResponseParser;

import org.json.JSONObject;

/**
 * 登录成功后server端返回参数的解析器
 *
 */
public final class LoginResponseParser extends ResponseParser {


    public LoginResponseParser(Context context) {
        super(context);
    }


    @Override
    protected ParsedResult parseData(JSONObject data) {
        AccountInfo userInfo;

        String id = JsonUtils.getString(data, "id");
        String openId = JsonUtils.getString(data, "openid");
        String sk = JsonUtils.getString(data, "sk");
        String visitor = JsonUtils.getString(data, "visitor");
        String name = JsonUtils.getString(data, "name");
        String email = JsonUtils.getString(data, "email");
        String phoneNum = JsonUtils.getString(data, "phonenum");
        String uuid = JsonUtils.getString(data, "uuid");
        boolean needAuth = JsonUtils.getBoolean(data, "needAuth");
        String vivoToken = JsonUtils.getString(data, "vivotoken");
        String loginCode = JsonUtils.getString(data, "loginCode");

        userInfo = new AccountInfo();
        // Unlike the account-info parser, these three are set unconditionally on both branches, so
        // whatever JsonUtils returned is stored as is.
        userInfo.setOpenId(openId);
        userInfo.setPhoneNum(phoneNum);
        userInfo.setNeedAuth(needAuth);
        if (needAuth) {
            userInfo.setLoginCode(loginCode);
        } else {
            userInfo.setId(id);
            userInfo.setName(name);
            // Only the exact string "1" marks a visitor; "0", any other value or a missing key
            // gives false.
            userInfo.setVisitor("1".equals(visitor));
            userInfo.setSk(sk);
            userInfo.setVivoToken(vivoToken);
            userInfo.setEmail(email);
            userInfo.setUuid(uuid);
        }
        ParsedResult result = new ParsedResult();
        result.setData(userInfo);
        return result;
    }


}
