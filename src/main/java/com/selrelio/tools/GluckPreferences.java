package com.selrelio.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Calendar;

/**
 * What the lucky draw and the start keep across runs, in libGDX preferences: the day of the last
 * login, the daily free draw, the bought draws and the one-time refusal of the gift.
 */
public final class GluckPreferences {
	private static final String NAME = "gluck";

	private static Preferences get() {
		return Gdx.app.getPreferences(NAME);
	}

	/** Today as year * 1000 + day of the year. */
	private static int today() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
	}

	/** True on the first login of a day. */
	public static boolean getFirstLogin() {
		return get().getInteger("loginDay", 0) != today();
	}

	public static void saveloginTime() {
		get().putInteger("loginDay", today()).flush();
	}

	/** The first login of a day is told by the login day alone, so nothing is kept. */
	public static void saveFirstLogin(boolean firstLogin) {
	}

	/** Grants the free draw once a day. */
	public static void initFirstChoujiang() {
		if (get().getInteger("choujiangDay", 0) != today()) {
			get().putInteger("choujiangDay", today()).putBoolean("firstChoujiang", true).flush();
		}
	}

	public static boolean getFirstChoujiang() {
		return get().getBoolean("firstChoujiang", false);
	}

	public static void saveFirstChoujiang(boolean first) {
		get().putBoolean("firstChoujiang", first).flush();
	}

	public static int getBuyCount() {
		return get().getInteger("buyCount", 0);
	}

	/** Adds n (negative to use draws) to the bought draws. */
	public static void saveBuyCount(int n) {
		get().putInteger("buyCount", getBuyCount() + n).flush();
	}

	public static int getIsFirstCancleGif() {
		return get().getInteger("isFirstCancleGif", 0);
	}

	public static void saveIsFirstCancleGif(int value) {
		get().putInteger("isFirstCancleGif", value).flush();
	}

	private GluckPreferences() {
	}
}
