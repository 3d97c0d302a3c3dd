// Stand-in for the pay SDK's ad callback com.sg.brironor.pay.UnityAdCallback.
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void failed(String msg);

	void completed();

	void close();

	void click();
}
