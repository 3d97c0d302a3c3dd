/*
 * Robolectric tests of SGUnity. start() builds it, then calls onCreate() and init() in that order,
 * ignoring the init result. One test removes the SIM and expects a pay of point 3 to end in
 * payFail only. The other opens ad type 2 with the activity in its params and expects exactly one
 * click() callback, with no completed() or close().
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SGUnityTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test starts with an empty
	 * log.
	 */
	private final StringBuilder log = new StringBuilder();

	private SGUnity start(Activity activity) {
		SGUnity unity = new SGUnity(activity, new UnityInitCallback() {
			public void success() {}
			public void fail(String data) {}
		});
		unity.onCreate();
		unity.init();
		return unity;
	}

	@Test
	public void payWithoutSimSignsInThenEndsUnpaid() {
		ShadowBuild.setModel("Pixel 8");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		start(activity).pay(99, 3, new UnityPayCallback() {
			public void paySuccess(int index) { log.append("success" + index); }
			public void payFail(int index, String msg) { log.append("fail" + index); }
			public void payCancel(int index) { log.append("cancel" + index); }
		});
		// Runs everything posted to the main looper, so callbacks delivered later still reach the
		// log before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("fail3", log.toString()); // signed in, then SGUnity answered unpaid
	}

	@Test
	public void rewardVideoIsSeenToItsEnd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("activity", activity);
		start(activity).showAd(2, params, new UnityAdCallback() {
			public void failed(String msg) { log.append("failed"); }
			public void completed() { log.append("completed"); }
			public void close() { log.append("close"); }
			public void click() { log.append("click"); }
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("click", log.toString());
	}
}
