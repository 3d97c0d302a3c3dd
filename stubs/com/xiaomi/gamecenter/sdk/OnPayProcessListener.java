// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.OnPayProcessListener.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
