/*
 * Reads the app's version name and label through the package manager of the given Context.
 */
package com.selrelio.kjys4zbj;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Utils {
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A package that can't be found falls back to this fixed version text instead of
			// throwing.
			return "1.0.0";
		}
	}

	public static String getAppName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
