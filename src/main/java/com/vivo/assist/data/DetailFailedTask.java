package com.vivo.assist.data;

import com.vivo.unionsdk.b.a;

final class DetailFailedTask implements Runnable {
	final DetailRequestListener requestListener;

	DetailFailedTask(DetailRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public final void run() {
		requestListener.listener.a(new a("info detail request failed"));
	}
}
