/*
 * Mutable holder for one shop item or popup offer, filled by GetUpData. Fields keep Java defaults
 * (0, false, null) until set. getPopupata sets gift type, fee, pay key, repeat flag and button
 * types, while getUpDataShop sets coin amounts, fee, pay key and repeat flag. Which fields mean
 * anything therefore depends on which builder made the item, and neither builder sets the two
 * props fields.
 */
package com.util;

public class ShopItem {
	int dataCoin;
	int feeNum;
	int dataProps0;
	int dataProps1;
    int dataSongCoin;
    String payKey;
    boolean repeated;
	int buttonType;
	int closeButtonType;
	int giftType;
    
    public int getButtonType() {
		return buttonType;
	}
	public void setButtonType(int buttonType) {
		this.buttonType = buttonType;
	}
	public int getCloseButtonType() {
		return closeButtonType;
	}
	public void setCloseButtonType(int closeButtonType) {
		this.closeButtonType = closeButtonType;
	}
	public boolean isRepeated() {
		return repeated;
	}
	public void setRepeated(boolean repeated) {
		this.repeated = repeated;
	}
	public int getDataCoin() {
		return dataCoin;
	}
	public void setDataCoin(int dataCoin) {
		this.dataCoin = dataCoin;
	}
	public int getDataSongCoin() {
		return dataSongCoin;
	}
	public void setDataSongCoin(int dataSongCoin) {
		this.dataSongCoin = dataSongCoin;
	}
	
	
	public int getDataProps0() {
		return dataProps0;
	}
	public void setDataProps0(int dataProps0) {
		this.dataProps0 = dataProps0;
	}
	public int getDataProps1() {
		return dataProps1;
	}
	public void setDataProps1(int dataProps1) {
		this.dataProps1 = dataProps1;
	}
	public int getFeeNum() {
		return feeNum;
	}
	public void setFeeNum(int feeNum) {
		this.feeNum = feeNum;
	}
	public String getPayKey() {
		return payKey;
	}
	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}
	public void setGiftType(int giftType) {
		
		this.giftType=giftType;
	}
	public int getGiftType() {
		return giftType;
	}
	
	
	
	
	
}
