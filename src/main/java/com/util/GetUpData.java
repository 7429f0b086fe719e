/*
 * Builds ShopItem values from the payment SDK's configuration. getPopupata looks up one popup by
 * id, drops it when it is absent, disabled or has no consume code, and parses the first
 * dash-separated number of its data string into a gift type. getUpDataShop walks pay keys from 2
 * up to count + 1 and turns each configured consume code into an item holding two coin amounts
 * parsed from its data. Both methods log every value they look up under the "paylog" tag.
 */
package com.util;

import android.util.Log;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ConsumeCodeEntity;
import com.daqu.sdk.control.data.PopupEntity;

import java.util.ArrayList;
import java.util.List;

public class GetUpData {
	/**
	 * Popup ids to pass to getPopupata; nothing in this class reads them.
	 */
	public final static int YOUHUI_MENU = 1;
	public final static int YOUHUI_NEW_GAME = 2;
	public final static int YOUHUI_EXIT = 3;
	public final static int YOUHUI_GAME_OVER = 4;

	/**
	 * Returns null when the popup is missing, disabled or has no consume code. Otherwise the gift
	 * type comes from the private data, or from the popup's general data when the private data is
	 * exactly "".
	 */
	public static ShopItem getPopupata(int whichPopup) {

		PopupEntity popupEntity = SDKControl.getPopupEntity(whichPopup);
		if (popupEntity == null || popupEntity.isDisabled()) {

			return null;
		}

		ConsumeCodeEntity consumeCodeEntity = popupEntity.getConsumeCodeEnety();

		if (consumeCodeEntity != null) {
			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getFeeNum()---------->"
					+ consumeCodeEntity.getFeeNum());

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getButtonType()---------->"
					+ popupEntity.getButtonType());

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getData()---------->"
					+ consumeCodeEntity.getData());

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getCode()---------->"
					+ consumeCodeEntity.getCode());

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getCpParameter()---------->"
					+ consumeCodeEntity.getCpParameter());

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getKey()---------->"
					+ consumeCodeEntity.getKey());

			

			Log.w("paylog", ""
					+ whichPopup
					+ " consumeCodeEntity.getData()---------->"
					+ popupEntity.getData());

			Log.w("paylog", ""
					+ whichPopup
					+ " popupEntity.getCloseButtonType()---------->"
					+ popupEntity.getCloseButtonType());
		
			
			// For example, private data "" and data "3-10" give temData {"3","10"} and gift type
			// 3.
			String data=popupEntity.getPrivateData();
			if ("".equals(data)) {
				data=popupEntity.getData();
			}
			String[] temData = data.split("-");
	
			ShopItem shopItem = new ShopItem();
		
			// Only the first dash field is used here, and a non-numeric field throws
			// NumberFormatException to the caller.
			shopItem.setGiftType(Integer.parseInt(temData[0]));
			shopItem.setFeeNum(consumeCodeEntity.getFeeNum());
			// The pay key comes from the popup, not from the consume code entity.
			shopItem.setPayKey(popupEntity.getConsumeKey());
			shopItem.setRepeated(consumeCodeEntity.isRepeated());
			shopItem.setButtonType(popupEntity.getButtonType());
			shopItem.setCloseButtonType(popupEntity.getCloseButtonType());
			return shopItem;

		}
		
		return null;

	}

	/**
	 * Pay keys are i + 1, so count 3 queries keys "2", "3" and "4". A key without a consume code
	 * is logged and skipped, so the list can be shorter than count, and it is empty when count is
	 * below 1.
	 */
	public static List<ShopItem> getUpDataShop(int count) {
		List<ShopItem> shopItems = new ArrayList();
		for (int i = 1; i <= count; i++) {
			String payKey = String.valueOf(i + 1);
			Log.w("paylog", "payKey:" + payKey);
			ConsumeCodeEntity consumeCodeEntity = SDKControl
					.getConsumeCodeEntity(payKey);
			if (consumeCodeEntity != null) {
				String data = consumeCodeEntity.getData();
				// Data must hold at least two dash-separated integers: "100-20" gives coin 100 and
				// song coin 20, while a single field throws ArrayIndexOutOfBoundsException.
				String[] temData = data.split("-");
				Log.w("paylog", "payKey:" + payKey + "" + data);
				ShopItem shopItem = new ShopItem();
				shopItem.setDataCoin(Integer.parseInt(temData[0]));
				shopItem.setDataSongCoin(Integer.parseInt(temData[1]));
				shopItem.setFeeNum(consumeCodeEntity.getFeeNum());
				shopItem.setPayKey(payKey);
				shopItem.setRepeated(consumeCodeEntity.isRepeated());
				shopItems.add(shopItem);
			}else{
				Log.w("paylog", "popupEntity===" + null);
			}
		}
		return shopItems;
	}

}
