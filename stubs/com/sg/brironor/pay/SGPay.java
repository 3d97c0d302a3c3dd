// Stand-in for the pay SDK's core com.sg.brironor.pay.SGPay: config from the asset sgpay.properties,
// the SIM's operator (-1 without a ready SIM), no carrier billing.
package com.sg.brironor.pay;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.util.Properties;

public class SGPay {
	private final Unity unity;
	private final UnityInitCallback callback;
	private final Properties config = new Properties();

	public SGPay(Unity unity, UnityInitCallback callback) {
		this.unity = unity;
		this.callback = callback;
		try {
			InputStream in = unity.activity.getAssets().open("sgpay.properties");
			config.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getConfig(String key) {
		return config.getProperty(key);
	}

	public void init() {
		callback.success();
	}

	/** 0 China Mobile, 1 China Unicom, 2 China Telecom, -1 no ready SIM or another operator. */
	public int getSimId() {
		TelephonyManager tm = (TelephonyManager) unity.activity.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY)
			return -1;
		String op = String.valueOf(tm.getSimOperator());
		return op.matches("4600[0278]") ? 0 : op.matches("4600[169]") ? 1 : op.matches("4600[35]|46011") ? 2 : -1;
	}

	public void moreGame() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void resetPay() {
	}

	public void prePay(int index, int[] exceptPoints) {
	}
}
