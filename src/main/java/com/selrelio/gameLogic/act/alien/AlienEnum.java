package com.selrelio.gameLogic.act.alien;

import com.selrelio.gameLogic.act.base.RoleEnum;
import com.selrelio.gameLogic.act.base.RoleType;

/**
 * Pool type of the hero; one hero is in play at a time.
 */
public enum AlienEnum implements RoleType<Alien> {
	alien(1);

	private final int max;

	private AlienEnum(int max) {
		this.max = max;
	}

	@Override
	public RoleEnum getMainType() {
		return RoleEnum.ALIEN;
	}

	@Override
	public int getSubType() {
		return 0;
	}

	@Override
	public Class<Alien> getClassType() {
		return Alien.class;
	}

	@Override
	public int getPoolMaxSize() {
		return max;
	}
}
