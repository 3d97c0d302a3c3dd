/*
 * Static facade over one GMessageInterface installed through setMessage; most methods forward to
 * it, so calling them before setMessage throws a NullPointerException. A purchase starts with
 * send, which records the item id and its listener and asks the platform to pay. The outcome is
 * reported through sendSuccess, sendCancel or sendFail, which hand it to the listener on the
 * libGDX render thread through postRunnable. On success PayItem.paySuccess applies the reward and
 * GameData saves data and wealth.
 */
package com.selrelio.core.message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.ui.GameSuccess;
import com.selrelio.tools.PayItem;

import java.util.Map;

public class GMessage {
	private static GMessageInterface message;
	/**
	 * Starts as the do-nothing implementation, so statistics calls work even if setStatistic is
	 * never called.
	 */
	private static IStatistic statistic = IStatistic.defStatistic;
	/**
	 * Holds at most one listener: send clears it before adding, so only the latest purchase's
	 * listener hears a result.
	 */
	private static Array<NoticeInterface> noticeArrays = new Array<NoticeInterface>(1);

	public static GMessageInterface getMessage() {
		return message;
	}

	public static void setMessage(GMessageInterface message) {
		GMessage.message = message;
	}

	public static IStatistic getStatistic() {
		return statistic;
	}

	public static void setStatistic(IStatistic statistic) {
		GMessage.statistic = statistic;
	}

	/**
	 * Set by send and read when the posted runnables run, so a newer send before then changes
	 * which item is rewarded.
	 */
	public static int payId;

	/**
	 * Applies the reward and shows the success popup for payId on the render thread, then saves;
	 * it neither checks for nor notifies a listener.
	 */
	public static void sendSuccesshuawei() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				PayItem.paySuccess(payId);
				PopUp.success(payId);
				GameData.writeData();
				GameData.writeWealth();

			}
		});
	}

	/**
	 * The listener and payId are stored before sendMessage so the result methods can find them.
	 */
	public static void send(int id, NoticeInterface noticeInterface) {
		noticeArrays.clear();
		payId=id;
		noticeArrays.add(noticeInterface);
		message.sendMessage(id);
	}

	/**
	 * Unless PopUp.isA() is true, an isLuck of 1 becomes 2 here and 0 in sendCancel; other values
	 * stay. initDelayTime runs even with no pending listener, but the toast, callback, reward and
	 * saves are then skipped.
	 */
	public static void sendSuccess() {
		System.err.println("sendSuccess  GameSuccess.isLuck==" + GameSuccess.isLuck);
		if (!PopUp.isA()) {
			if (GameSuccess.isLuck == 1) {
				GameSuccess.isLuck = 2;
			}
		}
		System.err.println("发送成功 222== " + GameSuccess.isLuck);
		GameData.initDelayTime();

		if (noticeArrays.size <= 0) {
			return;
		}
		toast("购买成功!", 1);
		// The listener is told first, then the reward is applied and both saves persist it.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				noticeArrays.peek().sendSuccess();
				PayItem.paySuccess(payId);
				GameData.writeData();
				GameData.writeWealth();
			}
		});
	}
	/**
	 * Notifies only the listener; no reward or save happens.
	 */
	public static void sendCancel() {
		System.err.println("取消发送1 == " + GameSuccess.isLuck);
		if (!PopUp.isA()) {
			if (GameSuccess.isLuck == 1) {
				GameSuccess.isLuck = 0;
			}
		}
		if (noticeArrays.size <= 0) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				noticeArrays.peek().sendCancel();
			}
		});
	}

	/**
	 * Leaves isLuck untouched and shows no toast.
	 */
	public static void sendFail() {
		if (noticeArrays.size <= 0) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				noticeArrays.peek().sendFail();
			}
		});
	}

	public static void toast(String string, int duration) {
		message.showToast(string, duration);
	}

	public static void vibrator(long[] pattern, int loop) {
		message.vibrator(pattern, loop);
	}

	public static String getAppVersionName() {
		return message.getAppVersionName();
	}

	public static String getAppName() {
		return message.getAppName();
	}

	public static String channalName() {
		return message.channaleName();
	}

	public static int simId() {
		return message.simId();
	}

	public static boolean isMusicEnable() {
		return message.isMusicEnable();
	}

	public static void exit() {
		message.exit();
	}

	public static void moreGame() {
		message.moreGame();
	}

	public static void pauseGame() {
		message.gamePause();
	}

	public static int canalId() {
		return message.canalId();
	}

	public static int getMultiPag() {
		return message.getMultiPag();
	}

	public static String getPackname() {
		return message.packName();
	}

	public static void call() {
		message.call("4000000000");

	}

	public static String extend() {
		return message.extend();
	}

	public static boolean exitGameShow() {
		return message.exitGameShow();
	}

	public static boolean moreGameShow() {
		return message.moreGameShow();
	}

	public static int getGiftID() {
		return message.getGiftID();
	}

	public static boolean isUc() {
		return message.isUc();
	}

	public static boolean isMIUI() {
		return message.isMIUI();
	}

	public static int getBlur() {
		return message.getBlur();
	}

	public static void loginJinli() {
		message.loginBaidu();

	}

	public static int getBuy() {
		return message.getBuy();
	}

	public static int getSuperBuy() {
		return message.getSuperBuy();
	}

	public static int getDial() {
		return message.getDial();
	}

	public static int getLoadTime() {
		return message.getLoadTime();
	}

	public static int getDialTime() {
		return message.getDialTime();
	}

	public static int getIntoSelectGift() {
		return message.getIntoSelectGift();
	}

	public static Map<String, String> getSharedPreferences() {
		return message.getSharedPreferences();
	}

	public static void delete(String key) {
		message.delete(key);
	}

	public static int getSmall() {
		// getSmall is queried twice, once for the log line and once for the returned value.
		System.out.println("message.getSmall() == " + message.getSmall());
		return message.getSmall();
	}

	public static void sendGuangGao(int i) {
		message.sendGuangGao(i);
	}

	public static boolean isAD() {
		return message.isAD();
	}

	public static void setGDT(int i) {
		message.setGDT(i);

	}

	public static void showBanner(int i) {
		System.out.println("GMessage.showBanner()");
		message.showBanner(i);
	}

	public static void clearBanner() {
		System.out.println("GMessage.clearBanner()");
		message.clearBanner();
	}

	public static boolean isPopAd(){
		return message.isPopAd();
	}

	public static boolean isNosdk(){
		return message.isNosdk();
	}

	public static boolean isInGame() {
		return message.isInGame();
	}

	public static boolean isBestirAd(){
		return message.isBestirAd();
	}

	public static void openyinsi() {
		message.yinsi();
	}
}
