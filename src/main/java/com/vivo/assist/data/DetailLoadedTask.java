/*
 * Runnable that passes a detail result, captured when the task is built, to the caller's callback
 * held by the DetailRequestListener, on whichever thread runs it.
 */
package com.vivo.assist.data;

import com.vivo.unionsdk.net.ParsedResult;

final class DetailLoadedTask implements Runnable {
	final DetailRequestListener requestListener;
	final ParsedResult result;

	DetailLoadedTask(DetailRequestListener requestListener, ParsedResult result) {
		this.requestListener = requestListener;
		this.result = result;
	}

	@Override
	public final void run() {
		requestListener.listener.onSuccess(result);
	}
}
