/*
 * One constant for each hero attack type, with ids 0 to 4. Each holds a pool size of 1, subtype 0
 * and its Attack subclass, and the RoleType methods expose these to the role and pool code. The
 * constructor registers each constant with GPool as the constant is built. getEnum() looks up a
 * constant by id.
 */
package com.selrelio.gameLogic.act.skill;

import com.selrelio.gameLogic.act.base.GPool;
import com.selrelio.gameLogic.act.base.RoleEnum;
import com.selrelio.gameLogic.act.base.RoleType;

public enum AttackEnum implements RoleType{
	ginga(0, 1, 0, GingaAttack.class),
	sailuo(1,1,0,SailuoAttack.class),
	mebius(2,1,0,MebiusAttack.class),
	dijia(3,1,0,DijiaAttack.class),
	aikesi(4,1,0,AikesiAttack.class);
	public static final byte T_ATTACK = 0;
	int id;
	int max;
	int subType;
	Class classType;

	private <T> AttackEnum(int id,int max,int subType,Class<T> classType) {
		this.id = id;
		this.max = max;
		this.subType = subType;
		this.classType = classType;
		// This runs once for each constant while the enum class initialises.
		GPool.get(this);
	}
	
	
	@Override
	public RoleEnum getMainType() {
		return RoleEnum.ATTACK;
	}

	@Override
	public int getSubType() {
		return subType;
	}

	@Override
	public Class getClassType() {
		return classType;
	}

	@Override
	public int getPoolMaxSize() {
		return max;
	}
	
	/**
	 * A linear search by id. For example, 3 gives dijia, and 9 gives null.
	 */
	public static AttackEnum getEnum(int i) {
		AttackEnum[] values = values();
		for (AttackEnum attackEnum : values) {
			if (attackEnum.id == i) {
				return attackEnum;
			}
		}
		return null;
	}

}
