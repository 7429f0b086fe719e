/*
 * ParsedResult for info lists. It adds a next-page flag, the request type given to requestInfoList
 * and an optional extra list, while the items themselves travel in the inherited data.
 */
package com.vivo.assist.data;

import com.vivo.unionsdk.net.ParsedResult;

import java.util.List;

/**
 * 资讯列表结果：是否还有下一页、请求类型和附加列表
 */
public class ListResult extends ParsedResult {
	private boolean hasMore;
	private int requestType;
	private List extraList;

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setExtraList(List extraList) {
		this.extraList = extraList;
	}
}
