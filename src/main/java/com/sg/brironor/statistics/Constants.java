package com.sg.brironor.statistics;

/** Mi ad ids, filled by Miad from com.sg.brironor.miad.BuildConfig. */
public class Constants {
	public static String APP_ID;
	public static String INTERSTITIAL_POS_ID;
	public static String BANNER_POS_ID;
	public static String RWDVd_POS_ID;
}
