// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
	void onSuccess();

	void onFailed(int error);
}
