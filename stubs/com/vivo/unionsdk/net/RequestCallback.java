// Stand-in for the union SDK's request callback: an error or the parsed result.
package com.vivo.unionsdk.net;

public interface RequestCallback {
	void onFailure(RequestError error);

	void onSuccess(ParsedResult result);
}
