// Stand-in for the content SDK's game info detail.
package com.huanju.data.content.raw.info;

public class HjInfoDetail {
	public final String id;
	public final String title;
	public final String content;

	public HjInfoDetail(String id, String title, String content) {
		this.id = id;
		this.title = title;
		this.content = content;
	}
}
