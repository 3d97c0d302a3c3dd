// Stand-in for the pay SDK's pay callback com.sg.brironor.pay.UnityPayCallback.
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int index);

	void payFail(int index, String msg);

	void payCancel(int index);
}
