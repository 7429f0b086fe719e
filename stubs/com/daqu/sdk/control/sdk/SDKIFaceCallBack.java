// Stand-in for the channel SDK's callback through which a billing plug-in reports a payment.
package com.daqu.sdk.control.sdk;

public interface SDKIFaceCallBack {
	void doSuccess(int sdkId, String key);

	void doFail(int sdkId, String key, String message);

	void doCancel(int sdkId, String key);
}
