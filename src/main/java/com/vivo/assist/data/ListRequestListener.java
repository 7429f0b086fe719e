/*
 * Turns list-request results into a ListResult and hands them to the main thread. onSuccess wraps
 * each non-null list item in an InfoItem of type 0, records whether more pages exist and the
 * request type, then posts a loaded task. onEmpty reuses that path with no items and the end flag
 * set. Failures are logged and a failure task is posted.
 */
package com.vivo.assist.data;

import android.content.Context;
import android.os.Handler;

import com.huanju.data.content.raw.info.HjAlbumInfo;
import com.huanju.data.content.raw.info.HjInfoListItem;
import com.huanju.data.content.raw.listener.IHjRequestItemListListener;
import com.vivo.assist.InfoItem;
import com.vivo.unionsdk.LogUtils;
import com.vivo.unionsdk.net.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ListRequestListener implements IHjRequestItemListListener {
	RequestCallback listener;
	private Handler handler;
	/**
	 * Created once per listener and overwritten by each success rather than replaced.
	 */
	ListResult result;
	private int requestType;

	public ListRequestListener(Context context, RequestCallback listener, int requestType) {
		this.listener = listener;
		result = new ListResult();
		this.requestType = requestType;
		this.handler = new Handler(context.getMainLooper());
	}

	@Override
	public final void onEmpty() {
		// Total 0, end true and null lists produce an empty item list with hasMore false.
		onSuccess(0L, true, null, null, null);
	}

	@Override
	public final void onFailed(int errorType, int errorCode, String message) {
		LogUtils.info("HJDataRequester", "HJRequestItemListListener-onFailed, message = " + message);
		this.handler.post(new ListFailedTask(this));
	}

	@Override
	public final void onSuccess(long total, boolean isEnd, List extraList, HjAlbumInfo albumInfo, List itemList) {
		ArrayList items = new ArrayList();
		// A null list and null entries are skipped, so the data list may be empty but is never
		// null.
		if (itemList != null) {
			Iterator iterator = itemList.iterator();
			while (iterator.hasNext()) {
				HjInfoListItem listItem = (HjInfoListItem) iterator.next();
				if (listItem != null) {
					InfoItem info = new InfoItem(0);
					info.setInfo(listItem);
					items.add(info);
				}
			}
		}
		this.result.setData(items);
		this.result.setHasMore(!isEnd);
		this.result.setRequestType(this.requestType);
		this.result.setExtraList(extraList);
		this.handler.post(new ListLoadedTask(this));
	}
}
