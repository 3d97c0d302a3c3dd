/*
 * Holds one monster row parsed from a tab-separated line: ids, display values such as scale and
 * hpHeight, and each stat as a factor A and an offset B, all read through getters.
 */
package com.sg.client.entity;

/**
 * monster_value.data: id, monsterId, name, animation, type, ai, scale, hpHeight, speed, hpA, hpB,
 * attackA, attackB, defenceA, defenceB. A stat at rank r is A * r + B.
 */
public class MonsterValue extends Entity {
	private int id;
	private int monsterId;
	private String name;
	private String animation;
	private int type;
	private int ai;
	private float scale;
	private int hpHeight;
	private int speed;
	private int hpA, hpB, attackA, attackB, defenceA, defenceB;

	/**
	 * Reads 15 fields by position. Extra fields are ignored, and fewer throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public MonsterValue(String line) {
		String[] f = fields(line);
		id = toInt(f[0]);
		monsterId = toInt(f[1]);
		// name and animation are kept untrimmed, unlike the numeric fields, so spaces around them
		// in the file stay in the strings.
		name = f[2];
		animation = f[3];
		type = toInt(f[4]);
		ai = toInt(f[5]);
		// scale is the only float field; it is trimmed like the ints. Stat example: hpA 50, hpB
		// 200 at rank 3 gives 50 * 3 + 200 = 350.
		scale = toFloat(f[6]);
		hpHeight = toInt(f[7]);
		speed = toInt(f[8]);
		hpA = toInt(f[9]);
		hpB = toInt(f[10]);
		attackA = toInt(f[11]);
		attackB = toInt(f[12]);
		defenceA = toInt(f[13]);
		defenceB = toInt(f[14]);
	}

	public int getId() {
		return id;
	}

	public int getMonsterId() {
		return monsterId;
	}

	public String getName() {
		return name;
	}

	public String getAnimation() {
		return animation;
	}

	public int getType() {
		return type;
	}

	public int getAi() {
		return ai;
	}

	public float getScale() {
		return scale;
	}

	public int getHpHeight() {
		return hpHeight;
	}

	public int getSpeed() {
		return speed;
	}

	public int getHpA() {
		return hpA;
	}

	public int getHpB() {
		return hpB;
	}

	public int getAttackA() {
		return attackA;
	}

	public int getAttackB() {
		return attackB;
	}

	public int getDefenceA() {
		return defenceA;
	}

	public int getDefenceB() {
		return defenceB;
	}
}
