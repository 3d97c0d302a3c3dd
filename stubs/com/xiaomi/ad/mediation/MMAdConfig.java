// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.MMAdConfig.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
	public boolean supportDeeplink;
	public int imageWidth, imageHeight, viewWidth, viewHeight;
	private ViewGroup bannerContainer;

	public void setInsertActivity(Activity activity) {
	}

	public void setBannerContainer(ViewGroup container) {
		bannerContainer = container;
	}

	public ViewGroup getBannerContainer() {
		return bannerContainer;
	}

	public void setBannerActivity(Activity activity) {
	}

	public void setRewardVideoActivity(Activity activity) {
	}
}
