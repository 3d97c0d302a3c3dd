package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Aikesi's animations on the Skill skeleton: id 0 is the idle pose, id 4 the last skill
 * (skills 1 to 3 play on the hero only).
 */
public enum AikesiState implements RoleState {
	stand(0, "stand"), skill4(4, "aikesiSkill4");

	private final int id;
	private final String animationName;

	private AikesiState(int id, String animationName) {
		this.id = id;
		this.animationName = animationName;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getAnimationName() {
		return animationName;
	}

	@Override
	public boolean getLoop() {
		return false;
	}
}
