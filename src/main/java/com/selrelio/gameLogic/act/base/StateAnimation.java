package com.selrelio.gameLogic.act.base;

import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.Animation;

/**
 * A role's resolved animation and loop flag for one RoleState. startTimes holds the start time to
 * use when this state replaces a given animation; other animations use defaultStartTime.
 */
public class StateAnimation {
	public Animation animation;
	public boolean loop;
	public ObjectMap<Animation, Float> startTimes = new ObjectMap<Animation, Float>();
	public float defaultStartTime;
}
