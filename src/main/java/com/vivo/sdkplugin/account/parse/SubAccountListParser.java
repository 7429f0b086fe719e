/*
 * Parses a response listing sub accounts into a List of AccountInfo held in a ParsedResult, one
 * entry per element of the "subinfo" array, in array order. Any failure while reading is passed on
 * through rethrow without wrapping.
 */
package com.vivo.sdkplugin.account.parse;

import android.content.Context;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.JsonUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubAccountListParser extends ResponseParser {
    public SubAccountListParser(Context context) {
        super(context);
    }

    @Override
    protected ParsedResult parseData(JSONObject data) {
        List<AccountInfo> subAccounts = new ArrayList<AccountInfo>();
        int subMax, subCount;
        try {
            JSONArray array = JsonUtils.getJSONArray(data, "subinfo");

            // A missing or empty array yields an empty list, not null.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    AccountInfo subInfo = new AccountInfo();
                    JSONObject obj = array.getJSONObject(i);
                    // submax and subcount are read from the top-level data rather than the
                    // element, so every entry gets the same two values.
                    subMax = JsonUtils.getInt(data, "submax");
                    subCount = JsonUtils.getInt(data, "subcount");
                    subInfo.setSubMax(subMax);
                    subInfo.setSubCount(subCount);
                    subInfo.setNickname(JsonUtils.getString(obj, "nickname"));
                    // The element's authtoken is stored as the vivo token, and its subopenid as
                    // the open id.
                    subInfo.setVivoToken(JsonUtils.getString(obj, "authtoken"));
                    subInfo.setSubRole(JsonUtils.getString(obj, "subrole"));
                    subInfo.setSubLevel(JsonUtils.getString(obj, "sublevel"));
                    subInfo.setLastLoginTime(JsonUtils.getString(obj, "lastlogintime"));
                    subInfo.setCreateTime(JsonUtils.getString(obj, "createtimeasc"));
                    subInfo.setOpenId(JsonUtils.getString(obj, "subopenid"));
                    subInfo.setSubId(JsonUtils.getString(obj, "subid"));
                    subInfo.setLastLogin(JsonUtils.getBoolean(obj, "islastlogin").booleanValue());
                    subInfo.setOpenToken(JsonUtils.getString(obj, "opentoken"));
                    subAccounts.add(subInfo);
                }
            }
            ParsedResult result = new ParsedResult();
            result.setData(subAccounts);
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // 将受检异常原样抛出，无需在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The
        // declared RuntimeException return is never produced; it exists only so the caller can
        // write throw rethrow(th), which the compiler treats as ending that path.
        throw (T) thrown;
    }
}
