/*
 * Prints the test server address and the shop items and menu popup read from sdk.xml, then buys
 * pay key 3 and prints the toast text the purchase ends in.
 */
package org.cocos2dx.cpp;

import com.util.GetUpData;
import com.util.ShopItem;
import com.vivo.unionsdk.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** README's start: the app under Robolectric, doing the game's part as the engine's C++ side would. */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
	@Test
	public void run() throws Exception {
		TestServer.start();
		System.out.println("vivo.server = " + System.getProperty("vivo.server"));
		Robolectric.buildActivity(AppActivity.class).setup();
		for (ShopItem item : GetUpData.getUpDataShop(4)) {
			System.out.println("shop item " + item.getPayKey() + ": fee " + item.getFeeNum() + ", coin "
					+ item.getDataCoin() + ", song coin " + item.getDataSongCoin());
		}
		ShopItem popup = GetUpData.getPopupata(GetUpData.YOUHUI_MENU);
		System.out.println("popup 1: gift type " + popup.getGiftType() + ", item " + popup.getPayKey() + ", fee "
				+ popup.getFeeNum());
		AppActivity.pay("3");
		// Waits, idling the main looper, until a toast shows; if none shows within ten seconds,
		// await throws and the run fails.
		TestServer.await(() -> ShadowToast.getLatestToast() != null);
		System.out.println("payOffLineSucess -> " + ShadowToast.getTextOfLatestToast());
	}
}
