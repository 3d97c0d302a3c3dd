// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo: loads a blank video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
	public interface RewardVideoAdListener {
		void onRewardVideoAdLoadError(MMAdError error);

		void onRewardVideoAdLoaded(MMRewardVideoAd ad);
	}

	public MMAdRewardVideo(Context context, String posId) {
	}

	public void onCreate() {
	}

	/**
	 * Answers at once and never fails, unlike the real network load.
	 */
	public void load(MMAdConfig config, RewardVideoAdListener listener) {
		listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
	}
}
