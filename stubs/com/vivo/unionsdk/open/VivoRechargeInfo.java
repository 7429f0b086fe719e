// Stand-in for the union SDK's recharge request: the logged-in account and the amount.
package com.vivo.unionsdk.open;

public class VivoRechargeInfo {
	final String accountId;
	final String authToken;
	final String vivoToken;
	final String amount;

	public VivoRechargeInfo(String accountId, String authToken, String vivoToken, String amount) {
		this.accountId = accountId;
		this.authToken = authToken;
		this.vivoToken = vivoToken;
		this.amount = amount;
	}
}
