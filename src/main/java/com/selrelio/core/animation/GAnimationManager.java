package com.selrelio.core.animation;

/**
 * Told of each animation data file that the asset manager loads; no code reads animation data, so nothing is kept.
 */
public final class GAnimationManager {
	public static void load(String path) {
	}
}
