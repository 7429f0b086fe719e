/*
 * Adapts a content library's detail-request callbacks to a RequestCallback. A detail object is
 * wrapped in an InfoItem of type -1 inside a ParsedResult, then delivered by a task posted to the
 * main thread. A game-resource object is wrapped directly and passed to the callback on the
 * calling thread, and any other response is dropped. Failures post a failure task that holds this
 * listener.
 */
package com.vivo.assist.data;

import android.content.Context;
import android.os.Handler;

import com.huanju.data.content.raw.info.HjInfoDetail;
import com.huanju.data.content.raw.listener.IHjRequestItemDetailListener;
import com.huanju.data.content.raw.utility.HjGameResInfo;
import com.vivo.assist.InfoItem;
import com.vivo.unionsdk.LogUtils;
import com.vivo.unionsdk.net.ParsedResult;
import com.vivo.unionsdk.net.RequestCallback;

final class DetailRequestListener implements IHjRequestItemDetailListener {
	RequestCallback listener;
	private Handler handler;

	public DetailRequestListener(Context context, RequestCallback listener) {
		this.listener = listener;
		// The handler is bound to the main looper, so posted tasks run on the UI thread whatever
		// thread the library calls back on.
		this.handler = new Handler(context.getMainLooper());
	}

	@Override
	public final void onFailed(int errorType, int errorCode, String message) {
		this.handler.post(new DetailFailedTask(this));
	}

	@Override
	public final void onSuccess(Object response) {
		if (response instanceof HjInfoDetail) {
			HjInfoDetail detail = (HjInfoDetail) response;
			InfoItem item = new InfoItem(-1);
			item.setInfo(detail);
			ParsedResult result = new ParsedResult();
			result.setData(item);
			this.handler.post(new DetailLoadedTask(this, result));
			return;
		}
		if (response instanceof HjGameResInfo) {
			LogUtils.info("HJDataRequester", "detail hot info :" + response);
			ParsedResult result = new ParsedResult();
			result.setData(response);
			listener.onSuccess(result);
		}
	}
}
