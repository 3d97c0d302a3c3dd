/*
 * Declares what the game calls on a payment and ad SDK wrapper: lifecycle forwarding, purchases,
 * exit, ads, and config-backed getters. PayDefault supplies a no-op or fixed return value for
 * every method, so a subclass such as FeePay only overrides what it supports.
 */
package com.selrelio.kjys4zbj;

import android.content.Intent;

import java.util.Map;

/*
 * 声明接口
 */
public interface IPay {

	void init();

	void loginGame();

	void pauseGame();

	
	/**
	 * FeePay passes the index straight through to the SDK's pay call and to PopUp.success.
	 */
	public void pay(final int index) ;

	
	void exitGame();
	boolean exitGameShow();
	void moreGame();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onPause();

	void onResume();

	void onDestroy();

	/**
	 * PayDefault and FeePay both return -1 when no value is configured.
	 */
	int getValue();
	
	int getMultiPag();
	
	void onRestart();

	void onStart();

	void onStop();
	int getGiftID();

	boolean isUC();

	boolean isMIUI();

	int getBlur();

	void loginBaidu();

	int getBaoyue();
	int getBuy();
	int getSuperBuy();
	int getRndGift();
	boolean isAD();
	/**
	 * FeePay puts this argument into the ad map under the "gdt" key.
	 */
	void showBanner(int gdt);
	void clearBanner();
	
	int getDialTime();
	boolean moreGameShow();
	void yinsi();
	int getDial();
	int getLoadTime();
	int getIntoSelectGift();
	/**
	 * May return null, which is the PayDefault result.
	 */
	Map<String, String> getSharedPreferences();
	void delete(String key);
	int getSmall();
	void sendGuangGao(int id);
	void setGDT(int gdt);
	boolean isPopAd();
	/**
	 * PayDefault returns an empty string, while FeePay returns the SDK's channel name.
	 */
	String channalName();
	boolean isNosdk();
	boolean isBestirAd();
	boolean isInGame();
	/**
	 * Abstract even though it implements every method of the interface, so it can only be used
	 * through a subclass.
	 */
	public abstract class PayDefault implements IPay {
		@Override
		public boolean moreGameShow() {
			// The default is true. FeePay overrides it to false.
			return true;
		}

		@Override
		public int getIntoSelectGift() {
			return 0;
		}

		@Override
		public int getDial() {
			return 0;
		}

		@Override
		public int getLoadTime() {
			return 0;
		}
		@Override			
		public void yinsi(){}
		@Override
		public void init() {
		}

		@Override
		public void pay(int index) {
		}

		@Override
		public void exitGame() {
		}
		@Override
		public boolean exitGameShow(){
			return true;
		}
		@Override
		public void moreGame() {
		}
		@Override
		public int getValue() {
			return -1;
		}
		@Override
		public void onPause() {
		}

		@Override
		public void onResume() {
		}

		@Override
		public void onDestroy() {
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		}

		@Override			
		public void onNewIntent(Intent intent){
		}

	

		@Override
		public void onRestart() {
		}
		@Override
		public void onStart() {
		}
		@Override
		public void onStop() {
		}
		@Override
		public int getMultiPag() {
			return 0;
		}
		@Override
		public int getGiftID() {
			// Matches FeePay's fallback of 1 when "gift" is missing. By contrast, getRndGift
			// defaults to 0 here but falls back to 1 in FeePay.
			return 1;
		}
		@Override
		public int getRndGift() {
			return 0;
		}
		@Override
		public int getBaoyue() {
			return 0;
		}
		@Override
		public boolean isUC() {
			return false;
		}
		@Override
		public boolean isMIUI() {
			return false;
		}
		@Override
		public int getBlur() {
			return 0;
		}
		@Override 
		public void loginBaidu(){
		}
		@Override
		public int getBuy() {
			return 0;
		}
		@Override
		public int getSuperBuy() {
			return 0;
		}

		
		@Override
		public void loginGame() {}
		@Override		
		public void showBanner(int gdt){}
		@Override
		public void clearBanner(){}

		@Override
		public void pauseGame() {}
		@Override
		public boolean isBestirAd() {
			return false;
		}

		@Override
		public int getDialTime() {
			return 0;
		}

		@Override
		public boolean isAD() {
			return false;
		}

		@Override
		public boolean isInGame() {
			return false;
		}

		@Override
		public Map<String, String> getSharedPreferences() {
			return null;
		}

		@Override
		public void delete(String key) {}
		@Override
		public int getSmall() {
			return 0;
		}
		@Override
		public void sendGuangGao(int id) {}

		@Override
		public void setGDT(int gdt) {}

		@Override
		public boolean isPopAd() {
			return false;
		}
		@Override
		public String channalName(){
			return "";
		}
		@Override
		public boolean isNosdk() {
			return false;
		}
	}
}
