/*
 * On click, reads the stored account under this package's name and starts an SDK recharge with its
 * account id and both tokens, with a result callback bound to this listener. The account must
 * already be stored, because it is dereferenced without a check.
 */
package com.vivo.sdkplugin;

import android.view.View;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountStore;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

final class RechargeClickListener implements View.OnClickListener {
	final TestActivity activity;

	RechargeClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AccountInfo account = AccountStore.getInstance().getAccount("com.vivo.sdkplugin");
		VivoRechargeInfo rechargeInfo = new VivoRechargeInfo(account.getAccountId(), account.getAuthToken(), account.getVivoToken(), "1007");
		VivoUnionSDK.recharge(this.activity, rechargeInfo, new RechargeResultCallback(this));
	}
}
