package com.selrelio.gameLogic.act.enemy;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Enemy animations and their names in the moster_* skeletons. Attack names contain "ATK" and
 * the fall name contains "Fall": AIEnemy tells them apart by those parts.
 */
public enum EnemyState implements RoleState {
	run("Run", true), idle("Stand", true),
	attack1("ATK1", false), attack2("ATK2", false), attack3("ATK3", false),
	fall2("Fall2", false), hurt("Hit", false), up("GetUp", false);

	private final String animationName;
	private final boolean loop;

	private EnemyState(String animationName, boolean loop) {
		this.animationName = animationName;
		this.loop = loop;
	}

	@Override
	public int getId() {
		return ordinal();
	}

	@Override
	public String getAnimationName() {
		return animationName;
	}

	@Override
	public boolean getLoop() {
		return loop;
	}
}
