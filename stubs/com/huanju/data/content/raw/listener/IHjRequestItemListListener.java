// Stand-in for the content SDK's list request listener.
package com.huanju.data.content.raw.listener;

import com.huanju.data.content.raw.info.HjAlbumInfo;

import java.util.List;

public interface IHjRequestItemListListener {
	void onEmpty();

	void onFailed(int errorType, int errorCode, String message);

	void onSuccess(long total, boolean isEnd, List extraList, HjAlbumInfo albumInfo, List itemList);
}
