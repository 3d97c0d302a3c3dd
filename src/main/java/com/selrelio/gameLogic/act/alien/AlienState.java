/*
 * Hero animation states: the id is the ordinal, the animation name is the constant name, and only
 * idle, run, ghosting and Flight loop.
 */
package com.selrelio.gameLogic.act.alien;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Hero animations; the constant name is the animation name in the hero skeletons.
 */
public enum AlienState implements RoleState {
	idle(true), run(true), ghosting(true),
	attack1(false), attack2(false), attack3(false), attack4(false),
	skill1(false), skill2(false), skill3(false), skill4(false),
	Hit(false), Flight(true), Fall(false), Fall2(false), GetUp(false);

	private final boolean loop;

	private AlienState(boolean loop) {
		this.loop = loop;
	}

	@Override
	public int getId() {
		// Reordering or inserting constants shifts these ids.
		return ordinal();
	}

	@Override
	public String getAnimationName() {
		return name();
	}

	@Override
	public boolean getLoop() {
		return loop;
	}
}
