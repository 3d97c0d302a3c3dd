// Stand-in for the Mi ad SDK's entry com.xiaomi.ad.mediation.mimonew.MiMoNewSdk (serves blank ads, so init succeeds).
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
	public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
			IMediationConfigInitListener listener) {
		listener.onSuccess();
	}
}
