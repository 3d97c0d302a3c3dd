// Stand-in for the pay SDK's init callback com.sg.brironor.pay.UnityInitCallback.
package com.sg.brironor.pay;

public interface UnityInitCallback {
	void success();

	void fail(String data);
}
