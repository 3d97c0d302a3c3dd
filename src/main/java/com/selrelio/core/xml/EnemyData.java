package com.selrelio.core.xml;

/**
 * One enemy entry of a wave: monster id, level, type, stat bonuses and how many to spawn.
 */
public class EnemyData {
	public int id, level, type, addHp, addAttack, addDefence, number;

	public EnemyData() {
	}

	public EnemyData(int id, int level, int type, int number) {
		this.id = id;
		this.level = level;
		this.type = type;
		this.number = number;
	}
}
