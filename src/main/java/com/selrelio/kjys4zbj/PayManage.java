/*
 * Passes every IPay call unchanged to one swappable IPay, so JKSX keeps a fixed manager while the
 * real implementation is chosen at startup. JKSX builds it, calls setPay with a FeePay and then
 * init, and afterwards routes handler messages and activity lifecycle callbacks through it. No
 * method adds logic, checks or state of its own.
 */
package com.selrelio.kjys4zbj;

import android.content.Intent;

import java.util.Map;

public class PayManage implements IPay {
	/**
	 * Starts as an empty anonymous PayDefault, so calls made before setPay go to the defaults.
	 * After setPay(null), every later call throws NullPointerException.
	 */
	private IPay pay = new IPay.PayDefault() {
	};

	public IPay getPay() {
		return pay;
	}

	/**
	 * Swaps the target for all later calls but does not call init on it, so callers must call init
	 * themselves, as JKSX does.
	 */
	public void setPay(IPay pay) {
		this.pay = pay;
	}

	@Override
	public void init() {
		pay.init();
	}

	@Override
	public void pay(int payCode) {
		// The pay code comes from the handler's arg1 in JKSX; reporting the result is left to the
		// target, as Pay does through GMessage.
		pay.pay(payCode);
	}

	@Override
	public void exitGame() {
		pay.exitGame();
	}

	@Override
	public void moreGame() {
		pay.moreGame();
	}

	@Override
	public void pauseGame() {
		pay.pauseGame();
	}

	@Override
	public void loginGame() {
		pay.loginGame();
	}

	@Override
	public void onPause() {
		// Lifecycle methods like this one are called from JKSX's matching activity callbacks right
		// after super.
		pay.onPause();
	}

	@Override
	public void onResume() {
		pay.onResume();
	}

	@Override
	public boolean exitGameShow() {
		return pay.exitGameShow();
	}

	@Override
	public boolean moreGameShow() {
		return pay.moreGameShow();
	}

	@Override
	public int getValue() {
		return pay.getValue();
	}

	@Override
	public int getMultiPag() {
		return pay.getMultiPag();
	}

	@Override
	public void onDestroy() {
		pay.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		pay.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		pay.onNewIntent(intent);
	}

	@Override
	public void onRestart() {
		pay.onRestart();
	}

	@Override
	public void onStart() {
		pay.onStart();
	}

	@Override
	public void onStop() {
		pay.onStop();
	}

	@Override
	public String channalName() {
		return pay.channalName();
	}

	@Override
	public int getGiftID() {
		return pay.getGiftID();
	}

	@Override
	public int getBaoyue() {
		return pay.getBaoyue();
	}

	@Override
	public boolean isUC() {
		return pay.isUC();
	}

	@Override
	public boolean isMIUI() {
		return pay.isMIUI();
	}

	@Override
	public int getBlur() {
		return pay.getBlur();
	}

	@Override
	public void loginBaidu() {
		pay.loginBaidu();
	}

	@Override
	public int getBuy() {
		return pay.getBuy();
	}

	@Override
	public int getSuperBuy() {
		return pay.getSuperBuy();
	}

	@Override
	public int getDial() {
		return pay.getDial();
	}

	@Override
	public int getLoadTime() {
		return pay.getLoadTime();
	}

	@Override
	public int getDialTime() {
		return pay.getDialTime();
	}

	@Override
	public int getIntoSelectGift() {
		return pay.getIntoSelectGift();
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return pay.getSharedPreferences();
	}

	@Override
	public void delete(String key) {
		pay.delete(key);
	}

	@Override
	public int getSmall() {
		return pay.getSmall();
	}

	@Override
	public int getRndGift() {
		return pay.getRndGift();
	}

	@Override
	public void sendGuangGao(int i) {
		pay.sendGuangGao(i);
	}

	@Override
	public boolean isAD() {
		return pay.isAD();
	}

	@Override
	public void setGDT(int gdt) {
		pay.setGDT(gdt);
	}

	@Override
	public void showBanner(int i) {
		pay.showBanner(i);
	}

	@Override
	public void clearBanner() {
		pay.clearBanner();
	}

	@Override//是否是弹窗广告可用 true为可用
	public boolean isPopAd() {
		return pay.isPopAd();
	}

	@Override
	public boolean isNosdk() {
		return pay.isNosdk();
	}

	@Override
	public boolean isInGame() {
		return pay.isInGame();
	}

	@Override
	public boolean isBestirAd() {
		return pay.isBestirAd();
	}

	@Override
	public void yinsi() {
		pay.yinsi();
	}

}
