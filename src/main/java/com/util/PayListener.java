/*
 * Passes each payment SDK result to AppActivity.payOffLineSucess as "cancel", "fail" or "success",
 * then hides the system bars again; config success does nothing. The key argument is ignored, and
 * AppActivity.payCode is sent instead.
 */
package com.util;

import com.daqu.sdk.control.ISDKResultCallBack;

import org.cocos2dx.cpp.AppActivity;

public class PayListener implements ISDKResultCallBack {

	@Override
	public void doCancel(String key) {
		AppActivity.payOffLineSucess(AppActivity.payCode, "cancel");
		JniUtil .hideStateBar();
	}

	@Override
	public void doConfigSuccess() {
		
		
	}

	@Override
	public void doFail(String key, String message) {
	
		AppActivity.payOffLineSucess(AppActivity.payCode, "fail");
		JniUtil .hideStateBar();
	}

	@Override
	public void doSuccess(String key) {
		AppActivity.payOffLineSucess(AppActivity.payCode, "success");
		JniUtil .hideStateBar();
	}

}
