/*
 * Initializes the Xiaomi game center SDK once at application start, putting the app id and key
 * from the com.sg.brironor.unity build config into the shared static appInfo before calling
 * MiCommplatform.Init.
 */
package com.sg.brironor.unity;

import com.sg.brironor.pay.PayApplication;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MainApplication extends PayApplication{
public static MiAppInfo appInfo;

@Override
public void onCreate() {
	super.onCreate();
	String appId=SGUnity.getBuildConfig("com.sg.brironor.unity", "AppID");//mi的appid
	String AppKey=SGUnity.getBuildConfig("com.sg.brironor.unity", "AppKey");//mi的key
	appInfo = new MiAppInfo();
	appInfo.setAppId(appId);
	appInfo.setAppKey(AppKey);
	MiCommplatform.Init(this, appInfo,new OnInitProcessListener() {
		
		@Override
		public void onMiSplashEnd() {
			
		}

		@Override
		public void finishInitProcess(List<String> arg0, int arg1) {
			// Only logs; both init callbacks ignore their arguments.
			System.err.println("Mi init success");
		}
	});




}
}
