/*
 * Delivers the list listener's result to its callback. The result is read when the task runs, not
 * when the task is created.
 */
package com.vivo.assist.data;

final class ListLoadedTask implements Runnable {
	final ListRequestListener requestListener;

	ListLoadedTask(ListRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public final void run() {
		requestListener.listener.onSuccess(requestListener.result);
	}
}
