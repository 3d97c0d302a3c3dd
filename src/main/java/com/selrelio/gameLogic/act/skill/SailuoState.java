package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Sailuo's animations on the Skill skeleton: id 0 is the idle pose, ids 1 to 4 the skills.
 */
public enum SailuoState implements RoleState {
	stand(0, "stand"), skill1(1, "sailuoSkill1"), skill2(2, "sailuoSkill2"),
	skill3(3, "sailuoSkill3"), skill4(4, "sailuoSkill4");

	private final int id;
	private final String animationName;

	private SailuoState(int id, String animationName) {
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
