// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial: loads a blank ad.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
	public interface FullScreenInterstitialAdListener {
		void onFullScreenInterstitialAdLoadError(MMAdError error);

		void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
	}

	public MMAdFullScreenInterstitial(Context context, String posId) {
	}

	public void onCreate() {
	}

	/**
	 * Answers at once and never fails, unlike the real SDK's network load.
	 */
	public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
		listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
	}
}
