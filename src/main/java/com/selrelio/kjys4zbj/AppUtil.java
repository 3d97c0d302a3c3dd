package com.selrelio.kjys4zbj;

import android.app.Activity;
import android.util.Log;

public final class AppUtil {
	/** Logs the app's package, version and label. */
	public static void checkInfo(Activity activity) {
		Log.i("AppUtil", activity.getPackageName() + " " + Utils.getAppVersionName(activity) + " "
				+ Utils.getAppName(activity));
	}
}
