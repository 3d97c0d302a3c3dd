package com.selrelio.gameLogic.act.base;

/**
 * A named animation state of a role: id, animation name and loop flag.
 */
public interface RoleState {

	int getId();

	String getAnimationName();

	boolean getLoop();

	/** Whether the given playing animation name is this state's animation. */
	default boolean isCurrentName(String currentAnimationName) {
		return getAnimationName().equals(currentAnimationName);
	}
}
