/*
 * Projectile pool type: main kind BULLET, subtype 0, pooled class SpineBullet, and a capacity set
 * per constant.
 */
package com.selrelio.gameLogic.act.bullet;

import com.selrelio.gameLogic.act.base.RoleEnum;
import com.selrelio.gameLogic.act.base.RoleType;

/**
 * Pool type of the hero's Spine projectiles.
 */
public enum BulletEnum implements RoleType<SpineBullet> {
	/**
	 * 20 is the pool capacity that getPoolMaxSize returns for arrows.
	 */
	arrow(20);

	private final int max;

	private BulletEnum(int max) {
		this.max = max;
	}

	@Override
	public RoleEnum getMainType() {
		return RoleEnum.BULLET;
	}

	@Override
	public int getSubType() {
		return 0;
	}

	@Override
	public Class<SpineBullet> getClassType() {
		return SpineBullet.class;
	}

	@Override
	public int getPoolMaxSize() {
		return max;
	}
}
