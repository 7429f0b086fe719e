// Stand-in for the union SDK's cashier (a billing service, not rebuilt): no money moves, so every
// payment and recharge answers unpaid ("-1") unless a test's own call to setPaidForTest says paid.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

public class VivoUnionSDK {
	private static boolean paid;

	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public static void payNow(Activity activity, VivoPayInfo info, VivoPayCallback callback, int payType) {
		Log.w("VivoUnionSDK", "payNow " + info.transNo + " " + info.productPrice + " type=" + payType);
		callback.onVivoPayResult(info.transNo, paid, paid ? "0" : "-1");
	}

	public static void recharge(Activity activity, VivoRechargeInfo info, VivoPayCallback callback) {
		Log.w("VivoUnionSDK", "recharge " + info.amount + " for " + info.accountId);
		callback.onVivoPayResult(null, paid, paid ? "0" : "-1");
	}
}
