// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd:
// the blank interstitial is shown and closed.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
	public interface FullScreenInterstitialAdInteractionListener {
		void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

		void onAdVideoComplete(MMFullScreenInterstitialAd ad);

		void onAdShown(MMFullScreenInterstitialAd ad);

		void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

		void onAdClosed(MMFullScreenInterstitialAd ad);

		void onAdClicked(MMFullScreenInterstitialAd ad);
	}

	private FullScreenInterstitialAdInteractionListener listener;

	public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports shown then closed at once, showing nothing; the real ad waits for the player.
	 */
	public void showAd(Activity activity) {
		listener.onAdShown(this);
		listener.onAdClosed(this);
	}
}
