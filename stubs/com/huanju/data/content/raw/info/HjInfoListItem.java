// Stand-in for the content SDK's game info list item.
package com.huanju.data.content.raw.info;

public class HjInfoListItem {
	public final String id;
	public final String title;

	public HjInfoListItem(String id, String title) {
		this.id = id;
		this.title = title;
	}
}
