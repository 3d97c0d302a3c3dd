package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Ginga's animations on the Skill skeleton: id 0 is the idle pose, ids 1 to 4 the skills.
 */
public enum GingaState implements RoleState {
	stand(0, "stand", false), skill1(1, "gingaSkill1", false), skill2(2, "gingaSkill2", false),
	skill3(3, "gingaSkill3", false), skill4(4, "gingaSkill4", false);

	private final int id;
	private final String animationName;
	private final boolean loop;

	private GingaState(int id, String animationName, boolean loop) {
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
