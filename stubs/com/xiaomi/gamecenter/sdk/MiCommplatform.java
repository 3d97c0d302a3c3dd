// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.MiCommplatform: sign-in answers a guest (code 0),
// a pay answers failure (-18003, nothing is charged), exit asks the player and answers 10001 on yes.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

public class MiCommplatform {
	private static final MiCommplatform instance = new MiCommplatform();

	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
		listener.finishInitProcess(new ArrayList<String>(), 0);
	}

	public void onUserAgreed(Activity activity) {
	}

	public void miLogin(Activity activity, final OnLoginProcessListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.finishLoginProcess(0, new MiAccountInfo());
			}
		});
	}

	/**
	 * Answers at once with a fixed code and no pay screen, where the real SDK opens one for the
	 * player to pay.
	 */
	public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.finishPayProcess(-18003);
			}
		});
	}

	public void miAppExit(Activity activity, final OnExitListner listener) {
		new AlertDialog.Builder(activity).setMessage("确认退出游戏").setCancelable(false)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit(10001);
					}
				}).setNegativeButton("取消", null).show();
	}

	public void onMainActivityDestory() {
	}
}
