/*
 * Runnable that reports a list failure to the callback held by the ListRequestListener, using a
 * fixed-message RequestError.
 */
package com.vivo.assist.data;

import com.vivo.unionsdk.net.RequestError;

final class ListFailedTask implements Runnable {
	final ListRequestListener requestListener;

	ListFailedTask(ListRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public final void run() {
		requestListener.listener.onFailure(new RequestError("info list request failed"));
	}
}
