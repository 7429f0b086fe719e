/*
 * Parses the data of a temporary-account upgrade response into an AccountInfo that is always
 * marked as a visitor. It carries the id, uuid, name, password, openid, sk, vivo token and the two
 * upgrade flags.
 */
package com.vivo.sdkplugin.account.parse;

import android.content.Context;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.JsonUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.ResponseParser;

import org.json.JSONObject;

/**
 * 
 * 临时账号数据解析
 *
 */
public final class UpgradeInfoParser extends ResponseParser {

	public UpgradeInfoParser(Context context) {
		super(context);
	}


	@Override
	protected ParsedResult parseData(JSONObject data) {
		AccountInfo userInfo;

		String id = JsonUtils.getString(data, "id");
		String openId = JsonUtils.getString(data, "openid");
		String sk = JsonUtils.getString(data, "sk");
		// Both upgrade flags are read as ints and stored without interpretation.
		int isRemindUpgrade = JsonUtils.getInt(data, "isRemindUpgrade");
		int isForceUpgrade = JsonUtils.getInt(data, "isForceUpgrade");
		String name = JsonUtils.getString(data, "name");
		String pwd = JsonUtils.getString(data, "pwd");
		String uuid = JsonUtils.getString(data, "uuid");
		String vivoToken = JsonUtils.getString(data, "vivotoken");

		userInfo = new AccountInfo();
		// Every field is set unconditionally, so a key absent from the response stores whatever
		// JsonUtils returns for it rather than keeping a default.
		userInfo.setId(id);
		userInfo.setUuid(uuid);
		userInfo.setName(name);
		userInfo.setPassword(pwd);
		userInfo.setVisitor(true); // 标记为临时账号
		userInfo.setOpenId(openId);
		userInfo.setSk(sk);
		userInfo.setVivoToken(vivoToken);
		userInfo.setForceUpgrade(isForceUpgrade);
		userInfo.setRemindUpgrade(isRemindUpgrade);

		ParsedResult result = new ParsedResult();
		result.setData(userInfo);
		return result;
	}

}
