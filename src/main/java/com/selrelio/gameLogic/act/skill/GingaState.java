package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Ginga's animations on the Skill skeleton: id 0 is the idle pose, ids 1 to 4 the skills.
 */
public enum GingaState implements RoleState {
	stand(0, "stand"), skill1(1, "gingaSkill1"), skill2(2, "gingaSkill2"),
	skill3(3, "gingaSkill3"), skill4(4, "gingaSkill4");

	private final int id;
	private final String animationName;

	private GingaState(int id, String animationName) {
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
