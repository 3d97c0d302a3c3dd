// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.entry.MiAppInfo.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private String appId, appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
