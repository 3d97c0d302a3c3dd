package com.selrelio.tools;

import com.badlogic.gdx.math.MathUtils;

public final class GameRandom {

	/**
	 * True with a chance of percent in 100: 0 never, 100 always.
	 */
	public static boolean isSuccess(int percent) {
		return MathUtils.random(1, 100) <= percent;
	}

	private GameRandom() {
	}
}
