package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Mebius's animations on the Skill skeleton: id 0 is the idle pose, ids 2 to 4 the skills
 * (skill 1 is the mebiusSkill1 projectile).
 */
public enum MebiusState implements RoleState {
	stand(0, "stand", false), skill2(2, "mebiusSkill2", false), skill3(3, "mebiusSkill3", false),
	skill4(4, "mebiusSkill4", false);

	private final int id;
	private final String animationName;
	private final boolean loop;

	private MebiusState(int id, String animationName, boolean loop) {
		this.id = id;
		this.animationName = animationName;
		this.loop = loop;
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
		return loop;
	}
}
