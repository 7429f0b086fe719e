package com.util;

import com.daqu.sdk.control.ISDKResultCallBack;

import org.cocos2dx.cpp.AppActivity;

public class PayListener implements ISDKResultCallBack {

	@Override
	public void doCancel(String arg0) {
		AppActivity.payOffLineSucess(AppActivity.payCode, "cancel");
		JniUtil .hideStateBar();
	}

	@Override
	public void doConfigSuccess() {
		
		
	}

	@Override
	public void doFail(String arg0, String arg1) {
	
		AppActivity.payOffLineSucess(AppActivity.payCode, "fail");
		JniUtil .hideStateBar();
	}

	@Override
	public void doSuccess(String arg0) {
		AppActivity.payOffLineSucess(AppActivity.payCode, "success");
		JniUtil .hideStateBar();
	}

}
