// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.bannermimo.MMAdBanner: loads one blank banner.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
	public interface BannerAdListener {
		void onBannerAdLoadError(MMAdError error);

		void onBannerAdLoaded(List<MMBannerAd> ads);
	}

	public MMAdBanner(Context context, String posId) {
	}

	public void onCreate() {
	}

	/**
	 * Answers at once with a banner and never fails, unlike the real network load.
	 */
	public void load(MMAdConfig config, BannerAdListener listener) {
		listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getBannerContainer())));
	}
}
