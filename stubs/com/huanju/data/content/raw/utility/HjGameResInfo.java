// Stand-in for the content SDK's game resource (hot) info: the game and how much info it has.
package com.huanju.data.content.raw.utility;

public class HjGameResInfo {
	public final String packageName;
	public final int infoCount;

	public HjGameResInfo(String packageName, int infoCount) {
		this.packageName = packageName;
		this.infoCount = infoCount;
	}
}
