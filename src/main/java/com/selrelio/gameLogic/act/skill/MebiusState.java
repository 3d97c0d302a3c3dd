package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Mebius's animations on the Skill skeleton: id 0 is the idle pose, ids 2 to 4 the skills
 * (skill 1 is the mebiusSkill1 projectile).
 */
public enum MebiusState implements RoleState {
	stand(0, "stand"), skill2(2, "mebiusSkill2"), skill3(3, "mebiusSkill3"),
	skill4(4, "mebiusSkill4");

	private final int id;
	private final String animationName;

	private MebiusState(int id, String animationName) {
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
