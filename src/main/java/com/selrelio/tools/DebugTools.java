package com.selrelio.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Measures a span of time (the game screen's loading) and logs it.
 */
public final class DebugTools {
	private static long begin;

	public static void timeBegin() {
		begin = TimeUtils.millis();
	}

	public static void timeEnd() {
		Gdx.app.log("GDX", "DebugTools.timeEnd() " + TimeUtils.timeSinceMillis(begin) + " ms");
	}

	private DebugTools() {
	}
}
