// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.OnExitListner (spelled so by the SDK).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int code);
}
