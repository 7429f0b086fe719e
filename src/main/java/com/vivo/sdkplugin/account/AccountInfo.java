/*
 * Mutable holder for one login's identity, tokens and upgrade flags. Response parsers and login
 * pages fill it, and AccountStore keeps one per package. Instances are shared by reference, so
 * AccountStore's token updates change the same objects the login pages hold. Each login flow
 * copies the authToken from the previous object onto the freshly parsed one.
 */
package com.vivo.sdkplugin.account;

/**
 * 账号信息；setId 与 getAccountId 是同一个字段，未设置主账号 openid 时取 openid
 */
public class AccountInfo {
	/**
	 * AccountStore token updates match accounts by this id, and a null id never matches. The
	 * parser test shows that a needAuth login leaves it null.
	 */
	private String id;
	private String openId;
	private String mainOpenId;
	private String name;
	private String password;
	/**
	 * OpenIdGetCallback overwrites this only with a non-empty value from the exchange answer.
	 */
	private String sk;
	/**
	 * AccountStore.exchangeToken sends this together with getMainOpenId.
	 */
	private String vivoToken;
	/**
	 * After a successful login, this value is copied from the requesting object onto the newly
	 * parsed account.
	 */
	private String authToken;
	private String uuid;
	private String phoneNum;
	private String email;
	private String nickname;
	/**
	 * When this is true, the password login adds visitor=1 to its request.
	 */
	private boolean visitor;
	/**
	 * When a parsed login has this set, the login stops and jumps to another screen carrying
	 * loginCode instead of reporting success.
	 */
	private boolean needAuth;
	private String loginCode;
	/**
	 * In the tests, forceUpgrade 1 makes AccountHelpers.shouldShowUpgrade true, and the default 0
	 * makes it false.
	 */
	private int remindUpgrade;
	private int forceUpgrade;
	private int subMax;
	private int subCount;
	private String subRole;
	private String subLevel;
	private String lastLoginTime;
	private String createTime;
	private String subId;
	private boolean lastLogin;
	private String openToken;

	public String getAccountId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getOpenId() { return openId; }
	public void setOpenId(String openId) { this.openId = openId; }
	public String getMainOpenId() { return mainOpenId != null ? mainOpenId : openId; }
	public void setMainOpenId(String mainOpenId) { this.mainOpenId = mainOpenId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getSk() { return sk; }
	public void setSk(String sk) { this.sk = sk; }
	public String getVivoToken() { return vivoToken; }
	public void setVivoToken(String vivoToken) { this.vivoToken = vivoToken; }
	public String getAuthToken() { return authToken; }
	public void setAuthToken(String authToken) { this.authToken = authToken; }
	public String getUuid() { return uuid; }
	public void setUuid(String uuid) { this.uuid = uuid; }
	public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
	public void setEmail(String email) { this.email = email; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public boolean isVisitor() { return visitor; }
	public void setVisitor(boolean visitor) { this.visitor = visitor; }
	public boolean isNeedAuth() { return needAuth; }
	public void setNeedAuth(boolean needAuth) { this.needAuth = needAuth; }
	public String getLoginCode() { return loginCode; }
	public void setLoginCode(String loginCode) { this.loginCode = loginCode; }
	public int getRemindUpgrade() { return remindUpgrade; }
	public void setRemindUpgrade(int remindUpgrade) { this.remindUpgrade = remindUpgrade; }
	public int getForceUpgrade() { return forceUpgrade; }
	public void setForceUpgrade(int forceUpgrade) { this.forceUpgrade = forceUpgrade; }
	public void setSubMax(int subMax) { this.subMax = subMax; }
	public void setSubCount(int subCount) { this.subCount = subCount; }
	public void setSubRole(String subRole) { this.subRole = subRole; }
	public void setSubLevel(String subLevel) { this.subLevel = subLevel; }
	public void setLastLoginTime(String lastLoginTime) { this.lastLoginTime = lastLoginTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setSubId(String subId) { this.subId = subId; }
	public void setLastLogin(boolean lastLogin) { this.lastLogin = lastLogin; }
	public void setOpenToken(String openToken) { this.openToken = openToken; }

}
