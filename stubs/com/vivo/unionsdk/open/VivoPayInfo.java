// Stand-in for the union SDK's order to pay: the product, its price and the signed vivo order.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
	final String productName;
	final String productDesc;
	final String productPrice;
	final String vivoSignature;
	final String appId;
	final String transNo;
	final String uid;

	public VivoPayInfo(String productName, String productDesc, String productPrice, String vivoSignature,
			String appId, String transNo, String uid) {
		this.productName = productName;
		this.productDesc = productDesc;
		this.productPrice = productPrice;
		this.vivoSignature = vivoSignature;
		this.appId = appId;
		this.transNo = transNo;
		this.uid = uid;
	}
}
