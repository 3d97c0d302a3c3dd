// Stand-in for the pay SDK's ad adapter base com.sg.brironor.pay.UnityADAdapter; Unity creates the channel's adapter (Miad).
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {
	protected Object unity;

	public abstract void initAd(Object activity);

	public abstract long getAdcurrentTimeMillis();

	public abstract long getAdClickTimeMillis();

	public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	public abstract void dismissAd(int adType);

	public abstract void destroyAd();

	public abstract int getAdShowTime();

	public abstract boolean isClickMore();
}
