// Stand-in for the content SDK's detail request listener.
package com.huanju.data.content.raw.listener;

public interface IHjRequestItemDetailListener {
	void onFailed(int errorType, int errorCode, String message);

	void onSuccess(Object response);
}
