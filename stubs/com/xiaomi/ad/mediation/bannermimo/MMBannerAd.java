// Stand-in for the Mi ad SDK's com.xiaomi.ad.mediation.bannermimo.MMBannerAd: the banner is an empty view.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

public class MMBannerAd {
	public interface AdBannerActionListener {
		void onAdShow();

		void onAdRenderFail(int code, String msg);

		void onAdDismissed();

		void onAdClicked();
	}

	private final ViewGroup container;
	private View view;

	MMBannerAd(ViewGroup container) {
		this.container = container;
	}

	/**
	 * Adds a blank view, reporting shown at once; the real banner renders an ad.
	 */
	public void show(AdBannerActionListener listener) {
		view = new View(container.getContext());
		container.addView(view);
		listener.onAdShow();
	}

	public void destroy() {
		container.removeView(view);
	}
}
