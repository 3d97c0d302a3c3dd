// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.entry.MiBuyInfo.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	private String productCode, cpOrderId;
	private int count;

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	@Override
	public String toString() {
		return productCode + " x" + count + " " + cpOrderId;
	}
}
