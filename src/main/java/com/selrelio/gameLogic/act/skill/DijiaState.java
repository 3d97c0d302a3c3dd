package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.RoleState;

/**
 * Dijia's animations on the Skill skeleton: id 0 is the idle pose, ids 2 to 4 the skills
 * (skill 1 is the dijiaSkill1 projectile).
 */
public enum DijiaState implements RoleState {
	stand(0, "stand", false), skill2(2, "dijiaSkill2", false), skill3(3, "dijiaSkill3", false),
	skill4(4, "dijiaSkill4", false);

	private final int id;
	private final String animationName;
	private final boolean loop;

	private DijiaState(int id, String animationName, boolean loop) {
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
