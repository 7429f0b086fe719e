package com.vivo.assist.data;

import com.vivo.unionsdk.b.a;

final class ListFailedTask implements Runnable {
	final ListRequestListener requestListener;

	ListFailedTask(ListRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public final void run() {
		requestListener.listener.a(new a("info list request failed"));
	}
}
