/*
 * Minimal page whose entire content is one button; its click listener gets this activity as
 * context.
 */
package com.vivo.sdkplugin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * 充值测试页：一个按钮发起充值
 */
public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button recharge = new Button(this);
		recharge.setText("充值");
		recharge.setOnClickListener(new RechargeClickListener(this));
		setContentView(recharge);
	}
}
