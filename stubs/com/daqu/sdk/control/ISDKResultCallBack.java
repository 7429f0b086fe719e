// Stand-in for the channel SDK's billing result callback, which the game hands to SDKControl.init.
package com.daqu.sdk.control;

public interface ISDKResultCallBack {
	void doSuccess(String key);

	void doFail(String key, String message);

	void doCancel(String key);

	void doConfigSuccess();
}
