package com.selrelio.core.animation;

import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GRes;

/**
 * Keeps the animation data files read so far, by path.
 */
public final class GAnimationManager {
	private static final ObjectMap<String, String> animations = new ObjectMap<String, String>();

	public static void load(String path) {
		if (!animations.containsKey(path))
			animations.put(path, GRes.openFileHandle(GRes.getAnimationPath(path)).readString("UTF-8"));
	}
}
