// Stand-in for the content SDK's client (the content service is not reached): it answers from the
// info items it holds, which setInfos replaces.
package com.huanju.data;

import android.content.Context;

import com.huanju.data.content.raw.info.HjInfoDetail;
import com.huanju.data.content.raw.info.HjInfoListItem;
import com.huanju.data.content.raw.listener.IHjRequestItemDetailListener;
import com.huanju.data.content.raw.listener.IHjRequestItemListListener;
import com.huanju.data.content.raw.utility.HjGameResInfo;

import java.util.ArrayList;
import java.util.List;

public class HjDataClient {
	private static HjDataClient instance;
	private final String packageName;
	private final List<HjInfoDetail> infos = new ArrayList<HjInfoDetail>();

	private HjDataClient(String packageName) {
		this.packageName = packageName;
	}

	public static synchronized HjDataClient getInstance(Context context) {
		if (instance == null) {
			instance = new HjDataClient(context.getPackageName());
		}
		return instance;
	}

	public synchronized void setInfos(List<HjInfoDetail> newInfos) {
		infos.clear();
		infos.addAll(newInfos);
	}

	public synchronized void requestInfoList(int page, int pageSize, IHjRequestItemListListener listener) {
		if (infos.isEmpty()) {
			listener.onEmpty();
			return;
		}
		List<HjInfoListItem> items = new ArrayList<HjInfoListItem>();
		for (int i = page * pageSize; i < Math.min(infos.size(), (page + 1) * pageSize); i++) {
			items.add(new HjInfoListItem(infos.get(i).id, infos.get(i).title));
		}
		listener.onSuccess(infos.size(), (page + 1) * pageSize >= infos.size(), null, null, items);
	}

	public synchronized void requestInfoDetail(String id, IHjRequestItemDetailListener listener) {
		for (HjInfoDetail info : infos) {
			if (info.id.equals(id)) {
				listener.onSuccess(info);
				return;
			}
		}
		listener.onFailed(1, 404, "no info " + id);
	}

	public synchronized void requestGameResInfo(IHjRequestItemDetailListener listener) {
		listener.onSuccess(new HjGameResInfo(packageName, infos.size()));
	}
}
