/*
 * Holds one info entry's fixed type and its replaceable payload object, as delivered to
 * HJDataRequester callers.
 */
package com.vivo.assist;

/**
 * 一条游戏资讯：类型 0 为列表项，-1 为详情
 */
public class InfoItem {
	private final int type;
	private Object info;

	public InfoItem(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public Object getInfo() {
		return info;
	}

	public void setInfo(Object info) {
		this.info = info;
	}
}
