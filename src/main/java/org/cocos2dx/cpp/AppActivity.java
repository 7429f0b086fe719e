/*
 * Game activity that links the native game code to the payment SDK. onCreate registers the
 * activity with JniUtil and initialises SDKControl with a PayListener. pay starts a purchase for a
 * key, and payOffLineSucess reports the result.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.daqu.sdk.control.SDKControl;
import com.util.JniUtil;
import com.util.PayListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static String payCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JniUtil.setActivity(this);
		SDKControl.init(this, new PayListener());
	}

	/** 游戏（C++ 端）发起购买 */
	public static void pay(String key) {
		// Kept in a static field so it stays readable after the call returns.
		payCode = key;
		SDKControl.pay(key);
	}

	/** 购买结果：success、fail 或 cancel */
	public static void payOffLineSucess(String payCode, String result) {
		Log.w("Unity", "payOffLineSucess payCode=" + payCode + " result=" + result);
		// The parameter hides the static payCode, so this shows the code that was reported.
		Toast.makeText(JniUtil.getApp(), payCode + ":" + result, Toast.LENGTH_SHORT).show();
	}
}
