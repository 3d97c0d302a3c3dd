/*
 * Declares what the platform layer provides to the shared game code: starting a payment by code,
 * toasts, dialogs, vibration, app and channel details, ad and banner control, stored preferences
 * and exit. GMessage forwards to the installed implementation; sendMessage returns nothing, and
 * GMessage offers sendSuccess, sendCancel and sendFail for reporting its outcome.
 */
package com.selrelio.core.message;

import java.util.Map;

public interface GMessageInterface {
	/**
	 * -1 marks no card, and the three carriers use 0 to 2.
	 */
	public static final int NOCARD = -1;
	public static final int MOBILE = 0;
	public static final int TELECOM = 1;
	public static final int UNICOM = 2;
	public static final String CTCC = "ctcc"; // 中国电信
	public static final String CUCC = "cucc"; // 中国联通
	public static final String CMCC = "cmcc"; // 中国移动
	/**
	 * Interface fields are implicitly public static final, so A to F are constants 0 to 5.
	 */
	public final int A = 0;
	public final int B = 1;

	public final int C = 2;

	public final int D = 3;

	public final int E = 4;

	public final int F = 5;

	// 游戏接口
	void sendMessage(int code);

	/**
	 * GMessage.vibrator passes both arguments through unchanged.
	 */
	void vibrator(long milliseconds[], int repeat);

	void showToast(String string, int duration);

	void showDialog(String info);

	/**
	 * Takes a GDialog whose callbacks a subclass overrides to receive the chosen outcome.
	 */
	void showDialog(GDialog dialog);

	String getAppVersionName();

	String getAppName();

	boolean isMusicEnable();

	boolean exitGameShow();

	void exit();

	String channaleName();

	int simId();

	int canalId();

	void moreGame();

	void gamePause();

	int getRndGift();

	int getBaoyue();

	int getMultiPag();

	int error();

	String packName();

	void call(String string);

	String extend();

	boolean moreGameShow();

	int getGiftID();

	boolean isUc();

	boolean isMIUI();

	int getBlur();

	void loginBaidu();

	int getBuy();

	int getSuperBuy();

	int getDial();

	int getLoadTime();

	int getDialTime();

	int getIntoSelectGift();

	Map<String, String> getSharedPreferences();

	void delete(String string);

	int getSmall();

	void sendGuangGao(int i);

	boolean isAD();

	void setGDT(int i);

	void showBanner(int i);

	void clearBanner();

	boolean isPopAd();

	boolean isNosdk();

	boolean isInGame();

	boolean isBestirAd();

	void yinsi();
}
