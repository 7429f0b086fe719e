package com.util;

import android.util.Log;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ConsumeCodeEntity;
import com.daqu.sdk.control.data.PopupEntity;

import java.util.ArrayList;
import java.util.List;

public class GetUpData {
	public final static int YOUHUI_MENU = 1;
	public final static int YOUHUI_NEW_GAME = 2;
	public final static int YOUHUI_EXIT = 3;
	public final static int YOUHUI_GAME_OVER = 4;

	public static ShopItem getPopupata(int whichPopu) {

		PopupEntity popupEntity = SDKControl.getPopupEntity(whichPopu);
		if (popupEntity == null || popupEntity.isDisabled()) {

			return null;
		}

		ConsumeCodeEntity consumeCodeEntity = popupEntity.getConsumeCodeEnety();

		if (consumeCodeEntity != null) {
			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getFeeNum()---------->"
					+ consumeCodeEntity.getFeeNum());

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getButtonType()---------->"
					+ popupEntity.getButtonType());

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getData()---------->"
					+ consumeCodeEntity.getData());

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getCode()---------->"
					+ consumeCodeEntity.getCode());

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getCpParameter()---------->"
					+ consumeCodeEntity.getCpParameter());

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getKey()---------->"
					+ consumeCodeEntity.getKey());

			

			Log.w("paylog", ""
					+ whichPopu
					+ " consumeCodeEntity.getData()---------->"
					+ popupEntity.getData());

			Log.w("paylog", ""
					+ whichPopu
					+ " popupEntity.getCloseButtonType()---------->"
					+ popupEntity.getCloseButtonType());
		
			
			String data=popupEntity.getPrivateData();
			if ("".equals(data)) {
				data=popupEntity.getData();
			}
			String[] temData = data.split("-");
	
			ShopItem shopItem = new ShopItem();
		
			shopItem.setGiftType(Integer.parseInt(temData[0]));
			shopItem.setFeeNum(consumeCodeEntity.getFeeNum());
			shopItem.setPayKey(popupEntity.getConsumeKey());
			shopItem.setRepeated(consumeCodeEntity.isRepeated());
			shopItem.setButtonType(popupEntity.getButtonType());
			shopItem.setCloseButtonType(popupEntity.getCloseButtonType());
			return shopItem;

		}
		
		return null;

	}

	public static List<ShopItem> getUpDataShop(int count) {
		List<ShopItem> textPrompt = new ArrayList();
		for (int i = 1; i <= count; i++) {
			String popuID = String.valueOf(i + 1);
			Log.w("paylog", "payKey:" + popuID);
			ConsumeCodeEntity consumeCodeEntity = SDKControl
					.getConsumeCodeEntity(popuID);
			if (consumeCodeEntity != null) {
				String getData = consumeCodeEntity.getData();
				String[] temData = getData.split("-");
				Log.w("paylog", "payKey:" + popuID + "" + getData);
				ShopItem shopItem = new ShopItem();
				shopItem.setDataCoin(Integer.parseInt(temData[0]));
				shopItem.setDataSongCoin(Integer.parseInt(temData[1]));
				shopItem.setFeeNum(consumeCodeEntity.getFeeNum());
				shopItem.setPayKey(popuID);
				shopItem.setRepeated(consumeCodeEntity.isRepeated());
				textPrompt.add(shopItem);
			}else{
				Log.w("paylog", "popupEntity===" + null);
			}
		}
		return textPrompt;
	}

}
