/*
 * Runnable that sends a fixed-message RequestError to the caller's callback held by the given
 * DetailRequestListener, on whichever thread runs it.
 */
package com.vivo.assist.data;

import com.vivo.unionsdk.net.RequestError;

final class DetailFailedTask implements Runnable {
	final DetailRequestListener requestListener;

	DetailFailedTask(DetailRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public final void run() {
		requestListener.listener.onFailure(new RequestError("info detail request failed"));
	}
}
