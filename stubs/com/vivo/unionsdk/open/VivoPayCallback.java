// Stand-in for the union SDK's payment result callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
	void onVivoPayResult(String transNo, boolean result, String resultMsg);
}
