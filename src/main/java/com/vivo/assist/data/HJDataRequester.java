/*
 * Entry point over the shared content client. Each call wraps the caller's callback in a list or
 * detail listener and starts the request. Hot info also uses the detail listener, so it answers
 * with a plain ParsedResult.
 */
package com.vivo.assist.data;

import android.content.Context;

import com.huanju.data.HjDataClient;
import com.vivo.unionsdk.net.RequestCallback;

/**
 * 从内容 SDK 请求游戏资讯，结果在主线程交给调用者的 listener
 */
public final class HJDataRequester {
	/**
	 * Number of items requested for every list page.
	 */
	private static final int PAGE_SIZE = 20;

	public static void requestInfoList(Context context, int requestType, int page, RequestCallback listener) {
		HjDataClient.getInstance(context).requestInfoList(page, PAGE_SIZE,
				new ListRequestListener(context, listener, requestType));
	}

	public static void requestInfoDetail(Context context, String id, RequestCallback listener) {
		HjDataClient.getInstance(context).requestInfoDetail(id, new DetailRequestListener(context, listener));
	}

	public static void requestHotInfo(Context context, RequestCallback listener) {
		HjDataClient.getInstance(context).requestGameResInfo(new DetailRequestListener(context, listener));
	}
}
