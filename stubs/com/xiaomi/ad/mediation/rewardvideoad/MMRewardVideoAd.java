// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd:
// the blank video is shown, played to its end (reward given) and closed.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
	public interface RewardVideoAdInteractionListener {
		void onAdError(MMRewardVideoAd ad, MMAdError error);

		void onAdVideoSkipped(MMRewardVideoAd ad);

		void onAdVideoComplete(MMRewardVideoAd ad);

		void onAdShown(MMRewardVideoAd ad);

		void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

		void onAdClicked(MMRewardVideoAd ad);

		void onAdClosed(MMRewardVideoAd ad);
	}

	private RewardVideoAdInteractionListener listener;

	public void setInteractionListener(RewardVideoAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showAd(Activity activity) {
		listener.onAdShown(this);
		listener.onAdVideoComplete(this);
		listener.onAdReward(this, new MMAdReward());
		listener.onAdClosed(this);
	}
}
