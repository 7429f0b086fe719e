/*
 * Robolectric tests of the pay flow and of the shop and popup data from sdk.xml. setUp builds a
 * fresh AppActivity and resets the static paid flag and chooseSDK. Each pay test calls
 * AppActivity.pay and checks the latest toast, whose text has the form key:result.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.plugin.Channel.ChannelSdkVivo;
import com.util.GetUpData;
import com.util.ShopItem;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.vivo.unionsdk.server.TestServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void setUp() throws Exception {
		// Must run before RequestUrls loads, because that class reads the vivo.server property
		// only once, when it initialises.
		TestServer.start();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		VivoUnionSDK.setPaidForTest(false);
		ChannelSdkVivo.chooseSDK = 0;
	}

	private String buy(String key) throws Exception {
		AppActivity.pay(key);
		// Polls until any toast shows, idling the main looper between checks, and fails after ten
		// seconds.
		TestServer.await(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void buyingAnItemThatIsNotPaidEndsInCancel() throws Exception {
		assertEquals("3:cancel", buy("3"));
	}

	@Test
	public void buyingAnItemThatIsPaidEndsInSuccess() throws Exception {
		VivoUnionSDK.setPaidForTest(true);
		assertEquals("4:success", buy("4"));
	}

	@Test
	public void failedOrdersEndInFail() throws Exception {
		// A key other than TestServer.APP_KEY, the key the server signs with, should make the
		// order fail.
		ChannelSdkVivo.App_key = "not the server's key";
		assertEquals("3:fail", buy("3"));

		// Without clearing the toasts, await would return at once with the earlier 3:fail toast.
		ShadowToast.reset();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ChannelSdkVivo.chooseSDK = 2;
		assertEquals("2:fail", buy("2"));
	}

	@Test
	public void withoutNetworkThePurchaseFailsWithAToast() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// There is no await here, so the checks below expect both toasts, the fail result and then
		// the network message, to have shown before pay returns.
		AppActivity.pay("3");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowToast.showedToast("3:fail"));
	}

	@Test
	public void shopAndPopupsComeFromSdkXml() {
		List<ShopItem> shop = GetUpData.getUpDataShop(5);
		assertEquals(4, shop.size());
		assertEquals("3", shop.get(1).getPayKey());
		assertEquals(600, shop.get(1).getDataCoin());
		assertEquals(60, shop.get(1).getDataSongCoin());
		assertEquals(600, shop.get(1).getFeeNum());

		ShopItem popup = GetUpData.getPopupata(GetUpData.YOUHUI_MENU);
		assertEquals(1, popup.getGiftType());
		assertEquals("1", popup.getPayKey());
		assertEquals(100, popup.getFeeNum());
		assertEquals(3, GetUpData.getPopupata(GetUpData.YOUHUI_EXIT).getGiftType());
		assertNull(GetUpData.getPopupata(GetUpData.YOUHUI_GAME_OVER));
	}
}
