// Stand-in for the channel SDK's plug-in interface: each billing SDK named in sdk.xml implements it.
package com.daqu.sdk.control.sdk;

import android.content.Context;

import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.data.ConsumeCodeEntity;
import com.daqu.sdk.control.data.SdkEntity;

public interface SdkIFace {
	void init(Context context, SdkEntity sdkEntity, SDKIFaceCallBack callback);

	int getSdkId();

	void sdkLogin(ISDKLoginCallBack callback);

	void doBilling(ConsumeCodeEntity codeEntity);
}
