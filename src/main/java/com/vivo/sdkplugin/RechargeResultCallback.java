/*
 * Receives the pay SDK's result for a recharge started by RechargeClickListener and shows it as a
 * toast on that listener's activity; the transaction number is ignored.
 */
package com.vivo.sdkplugin;

import android.widget.Toast;

import com.vivo.unionsdk.open.VivoPayCallback;

/**
 * 充值结果以 toast 显示
 */
final class RechargeResultCallback implements VivoPayCallback {
	final RechargeClickListener listener;

	RechargeResultCallback(RechargeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onVivoPayResult(String transNo, boolean result, String resultMsg) {
		// Example: result false with message "-1" gives "recharge failed: -1".
		Toast.makeText(listener.activity, "recharge " + (result ? "success" : "failed") + ": " + resultMsg,
				Toast.LENGTH_SHORT).show();
	}
}
