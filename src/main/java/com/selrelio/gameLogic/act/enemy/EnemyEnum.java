/*
 * Enemy pool type: main kind ENEMY, subtype 0, pooled class Enemy, and a capacity set per
 * constant.
 */
package com.selrelio.gameLogic.act.enemy;

import com.selrelio.gameLogic.act.base.RoleEnum;
import com.selrelio.gameLogic.act.base.RoleType;

/**
 * Pool type of the enemies of a level.
 */
public enum EnemyEnum implements RoleType<Enemy> {
	/**
	 * 20 is the pool capacity that getPoolMaxSize returns.
	 */
	enemy(20);

	private final int max;

	private EnemyEnum(int max) {
		this.max = max;
	}

	@Override
	public RoleEnum getMainType() {
		return RoleEnum.ENEMY;
	}

	@Override
	public int getSubType() {
		return 0;
	}

	@Override
	public Class<Enemy> getClassType() {
		return Enemy.class;
	}

	@Override
	public int getPoolMaxSize() {
		return max;
	}
}
