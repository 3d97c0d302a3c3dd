// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.entry.MiBuyInfo.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	public void setProductCode(String productCode) {
	}

	public void setCount(int count) {
	}

	public void setCpOrderId(String cpOrderId) {
	}
}
