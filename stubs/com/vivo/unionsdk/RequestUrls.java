// Stand-in for the union SDK's account service addresses, on the server that the system property
// vivo.server names.
package com.vivo.unionsdk;

public class RequestUrls {
	public static final String SERVER = System.getProperty("vivo.server", "https://account.vivo.example");
	public static final String LOGIN = SERVER + "/account/login";
	public static final String TOKEN_LOGIN = SERVER + "/account/tokenLogin";
	public static final String EXCHANGE_TOKEN = SERVER + "/account/exchangeToken";
	public static final String UPGRADE_TEMP_ACCOUNT = SERVER + "/account/upgradeTemp";
}
