// Stand-in for the Mi game-center SDK's com.xiaomi.gamecenter.sdk.OnInitProcessListener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
	void finishInitProcess(List<String> loginMethod, int gameConfig);

	void onMiSplashEnd();
}
