// Stand-in for the phone's side of GMessage (AndroidMessage + FeePay + the pay SDK) on the desktop and in tests:
// toasts and dialogs go to the console, a pay answers unpaid, an ad answers as seen to its end, and config values are
// the ones FeePay gives with the stand-in pay SDK (no config keys, channel "mi").
package com.selrelio.desktop;

import com.badlogic.gdx.Gdx;
import com.selrelio.core.message.GDialog;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.GMessageInterface;
import com.selrelio.gameLogic.ad.ADMessage;

import java.util.HashMap;
import java.util.Map;

public class DesktopMessage implements GMessageInterface {
	private final String version;

	public DesktopMessage(String version) {
		this.version = version;
	}

	public void sendMessage(int code) {
		System.out.println("pay " + code + ": not paid");
		GMessage.sendCancel();
	}

	public void vibrator(long[] milliseconds, int repeat) {
	}

	public void showToast(String string, int duration) {
		System.out.println("toast: " + string);
	}

	public void showDialog(String info) {
		System.out.println("dialog: " + info);
	}

	public void showDialog(GDialog dialog) {
		System.out.println("dialog: " + dialog.getTitle() + " / " + dialog.getMessage());
	}

	public String getAppVersionName() {
		return version;
	}

	public String getAppName() {
		return "kjys4zbj";
	}

	public boolean isMusicEnable() {
		return false;
	}

	public boolean exitGameShow() {
		return false;
	}

	public void exit() {
		Gdx.app.exit();
	}

	public String channaleName() {
		return "mi";
	}

	public int simId() {
		return NOCARD;
	}

	public int canalId() {
		return -1;
	}

	public void moreGame() {
	}

	public void gamePause() {
	}

	public int getRndGift() {
		return 1;
	}

	public int getBaoyue() {
		return 0;
	}

	public int getMultiPag() {
		return E;
	}

	public int error() {
		return 0;
	}

	public String packName() {
		return "com.sg.kjys4zbj";
	}

	public void call(String string) {
		System.out.println("call: " + string);
	}

	public String extend() {
		return "Helio";
	}

	public boolean moreGameShow() {
		return false;
	}

	public int getGiftID() {
		return 1;
	}

	public boolean isUc() {
		return false;
	}

	public boolean isMIUI() {
		return true;
	}

	public int getBlur() {
		return 0;
	}

	public void loginBaidu() {
	}

	public int getBuy() {
		return 0;
	}

	public int getSuperBuy() {
		return 0;
	}

	public int getDial() {
		return 0;
	}

	public int getLoadTime() {
		return 0;
	}

	public int getDialTime() {
		return 0;
	}

	public int getIntoSelectGift() {
		return 0;
	}

	public Map<String, String> getSharedPreferences() {
		return new HashMap<String, String>();
	}

	public void delete(String string) {
	}

	public int getSmall() {
		return 0;
	}

	public void sendGuangGao(int i) {
		System.out.println("ad " + i + ": seen to its end");
		ADMessage.getADMessage().sendSuccess(i);
	}

	public boolean isAD() {
		return false;
	}

	public void setGDT(int i) {
	}

	public void showBanner(int i) {
	}

	public void clearBanner() {
	}

	public boolean isPopAd() {
		return false;
	}

	public boolean isNosdk() {
		return false;
	}

	public boolean isInGame() {
		return false;
	}

	public boolean isBestirAd() {
		return false;
	}

	public void yinsi() {
		System.out.println("privacy notice: yhxy/");
	}
}
