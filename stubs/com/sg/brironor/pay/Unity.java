// Stand-in for the pay SDK's channel base class com.sg.brironor.pay.Unity: no carrier billing, ads through the
// channel's own adapter com.sg.brironor.statistics.Miad (created by name, as the SDK did).
package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public abstract class Unity {
	protected Activity activity;
	private UnityADAdapter ad;

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
	}

	public static String getBuildConfig(String pkg, String field) {
		try {
			return (String) Class.forName(pkg + ".BuildConfig").getField(field).get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** Pay point info; this SDK holds no price table, so price and reBuy stay 0 (a plain one-off point). */
	public static class PayInfo {
		public int price;
		public int reBuy;
	}

	public PayInfo getPayInfos(int index) {
		return new PayInfo();
	}

	/** The carrier (SIM) route: there is no carrier billing here, so the pay fails. */
	protected void defaultPay(SGPay sgPay, int index, UnityPayCallback callback) {
		callback.payFail(index, "no carrier billing");
	}

	public void onCreate() {
		try {
			ad = (UnityADAdapter) Class.forName("com.sg.brironor.statistics.Miad").newInstance();
			ad.unity = this;
			ad.initAd(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAd(int type, Map<String, Object> params, UnityAdCallback callback) {
		ad.showAd(type, params, callback);
	}

	public void dismissAd(int type) {
		ad.dismissAd(type);
	}

	public void onDestroy() {
		ad.destroyAd();
	}

	public void login(Object listener) {
	}

	public int getSmall() {
		return 0;
	}

	public void pause() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onRestart() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public abstract String getConfig(String key);

	public abstract void init();

	public abstract void pay(int mode, int index, UnityPayCallback callback);

	public abstract void moreGame();

	public abstract void exitGame(UnityExitCallback callback);

	public abstract int getSimID();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void resetPay();

	public abstract void prePay(int index, int[] exceptPoints);

	public abstract boolean exitGameShow();

	public abstract String getName();
}
