/*
 * Implements the game's platform message interface on Android in two ways. UI requests (sending a
 * point, dialogs, exit, more games, toasts, pause, error, phone call) are packed into a pooled
 * android.os.Message whose what field holds one of the M_ codes, then handed to JKSX.putMessage,
 * so the receiver must switch on these same codes. Queries and ad or payment actions are forwarded
 * directly to JKSX.getPayManage(), or read from fields of JKSX.getMe(), and return at once. A few
 * members return fixed values or do nothing.
 */
package com.selrelio.kjys4zbj;

import android.os.Message;

import com.selrelio.core.message.GDialog;
import com.selrelio.core.message.GMessageInterface;

import java.util.Map;

public class AndroidMessage implements GMessageInterface {
	/**
	 * Codes carried in Message.what; each send method uses exactly one, and they must stay
	 * distinct so the receiver can tell requests apart.
	 */
	public static final int M_SEND = 1;
	public static final int M_DIALOG = 2;
	public static final int M_DIALOG_STRING = 3;
	public static final int M_EXIT = 4;
	public static final int M_MORE_GAME = 5;
	public static final int M_TOAST = 6;
	public static final int M_PAUSE_GAME = 7;
	public static final int M_ERROR = 8;
	public static final int M_CALL = 9;

	@Override
	public void sendMessage(int pointId) {
		// Message.obtain takes a Message from Android's pool instead of allocating one; arg1
		// carries the point id.
		Message msg = Message.obtain();
		msg.what = M_SEND;
		msg.arg1 = pointId;
		JKSX.putMessage(msg);
	}

	@Override
	public void showDialog(final GDialog dialog) {
		Message msg = Message.obtain();
		msg.what = M_DIALOG;
		// The GDialog object itself travels in obj, and the receiver must cast obj according to
		// what.
		msg.obj = dialog;
		JKSX.putMessage(msg);
	}

	@Override
	public void showDialog(String text) {

		Message msg = Message.obtain();
		// A separate code from M_DIALOG because obj is a String here, not a GDialog.
		msg.what = M_DIALOG_STRING;
		msg.obj = text;
		JKSX.putMessage(msg);
	}

	@Override
	public void exit() {
		Message msg = Message.obtain();
		msg.what = M_EXIT;
		JKSX.putMessage(msg);
	}

	@Override
	public void moreGame() {
		Message msg = Message.obtain();
		msg.what = M_MORE_GAME;
		JKSX.putMessage(msg);
	}

	@Override
	public void showToast(String msgWord, int leng) {
		Message msg = Message.obtain();
		msg.what = M_TOAST;
		// The duration goes in arg1 and the text in obj.
		msg.arg1 = leng;
		msg.obj = msgWord;
		JKSX.putMessage(msg);

	}

	@Override
	public void gamePause() {
		Message msg = Message.obtain();
		msg.what = M_PAUSE_GAME;
		JKSX.putMessage(msg);
	}

	@Override
	public int error() {
		{
			Message msg = Message.obtain();
			msg.what = M_ERROR;
			JKSX.putMessage(msg);
		}
		
		// The error request is only queued; the returned 0 is fixed and does not reflect how it is
		// handled.
		return 0;
	}

	@Override
	public int canalId() {
		// Read from the pay manager on every call and not cached here.
		return JKSX.getPayManage().getValue();
	}

	@Override
	public String extend() {
		return "Helio";
	}

	@Override
	public String getAppVersionName() {
		return JKSX.getMe().versionName;
	}

	@Override
	public String getAppName() {
		return JKSX.getMe().appName;
	}

	/**
	 * Vibration requests are ignored here.
	 */
	@Override
	public void vibrator(long[] time, int repeat) {
	}

	@Override
	public boolean isMusicEnable() {
		// Always false, whatever the device settings.
		return false;
	}

	@Override
	public int getMultiPag() {
		return JKSX.getPayManage().getMultiPag();
	}

	@Override
	public int simId() {
		return JKSX.getMe().simId;
	}

	@Override
	public String packName() {
		return JKSX.getMe().packName;
	}

	@Override
	public void call(String phoneStr) {
		Message msg = Message.obtain();
        msg.what = M_CALL;
        // The phone string is passed on as given, with no check on its format.
        msg.obj =phoneStr ;
		JKSX.putMessage(msg);
	}

	@Override
	public String channaleName() {
		return JKSX.getPayManage().channalName();
	}
	
	@Override
	public boolean exitGameShow() {
		return JKSX.getPayManage().exitGameShow();
	}
	
	@Override
	public boolean moreGameShow() {
		return JKSX.getPayManage().moreGameShow();
	}

	@Override
	public int getGiftID() {
		return JKSX.getPayManage().getGiftID();
	}

	@Override
	public int getBaoyue() {
		return JKSX.getPayManage().getBaoyue();
	}

	@Override
	public boolean isUc() {
		return JKSX.getPayManage().isUC();
	}

	@Override
	public boolean isMIUI() {
		return JKSX.getPayManage().isMIUI();
	}

	@Override
	public int getBlur() {
		return JKSX.getPayManage().getBlur();
	}

	@Override
	public void loginBaidu() {		
		JKSX.getPayManage().loginBaidu();
	}

	@Override
	public int getBuy() {	
		return JKSX.getPayManage().getBuy();
	}

	@Override
	public int getSuperBuy() {
		return JKSX.getPayManage().getSuperBuy();
	}

	@Override
	public int getDial() {
		return JKSX.getPayManage().getDial();
	}

	@Override
	public int getLoadTime() {
		return JKSX.getPayManage().getLoadTime();
	}

	@Override
	public int getDialTime() {
		return JKSX.getPayManage().getDialTime();
	}

	@Override
	public int getIntoSelectGift() {
		return JKSX.getPayManage().getIntoSelectGift();
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return JKSX.getPayManage().getSharedPreferences();
	}

	@Override
	public void delete(String key) {
		JKSX.getPayManage().delete(key);
	}

	@Override
	public int getSmall() {
		return JKSX.getPayManage().getSmall();
	}
	
	@Override
	public int getRndGift() {
		return JKSX.getPayManage().getRndGift();
	}
	
	@Override
	public void sendGuangGao(int point) {
		JKSX.getPayManage().sendGuangGao(point);
	}

	@Override
	public boolean isAD() {
		return JKSX.getPayManage().isAD();
	}

	@Override
	public void setGDT(int point) {
		JKSX.getPayManage().setGDT(point);
	}

	@Override
	public void showBanner(int point) {
		JKSX.getPayManage().showBanner(point);
	}

	@Override
	public void clearBanner() {
		JKSX.getPayManage().clearBanner();
	}

	@Override
	public boolean isPopAd() {
		return JKSX.getPayManage().isPopAd();
	}

	@Override
	public boolean isNosdk() {
		return JKSX.getPayManage().isNosdk();
	}

	@Override
	public boolean isInGame() {
		return JKSX.getPayManage().isInGame();
	}

	@Override
	public boolean isBestirAd() {
		return JKSX.getPayManage().isBestirAd();
	}

	@Override
	public void yinsi() {
		JKSX.getPayManage().yinsi();
	}

}
