/*
 * Holds one alien row parsed from a tab-separated line. Each stat is kept as a base A and a
 * per-level step D, all read through getters.
 */
package com.sg.client.entity;

/**
 * alien_value.data: id, name, animation, hpA, hpD, attackA, attackD, defenceA, defenceD, crit, speed.
 * A stat at level L is A + D * (L - 1).
 */
public class AlienValue extends Entity {
	private int id;
	private String name;
	private String animation;
	private int hpA, hpD, attackA, attackD, defenceA, defenceD;
	private int crit;
	private int speed;

	/**
	 * Needs at least 11 fields in the class comment's order. A short line throws
	 * ArrayIndexOutOfBoundsException, and an empty or non-numeric field throws
	 * NumberFormatException from toInt. Example: hpA 100, hpD 20 gives 100 + 20 * 4 = 180 hp at
	 * level 5.
	 */
	public AlienValue(String line) {
		String[] f = fields(line);
		id = toInt(f[0]);
		name = f[1];
		animation = f[2];
		hpA = toInt(f[3]);
		hpD = toInt(f[4]);
		attackA = toInt(f[5]);
		attackD = toInt(f[6]);
		defenceA = toInt(f[7]);
		defenceD = toInt(f[8]);
		crit = toInt(f[9]);
		speed = toInt(f[10]);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAnimation() {
		return animation;
	}

	public int getHpA() {
		return hpA;
	}

	public int getHpD() {
		return hpD;
	}

	public int getAttackA() {
		return attackA;
	}

	public int getAttackD() {
		return attackD;
	}

	public int getDefenceA() {
		return defenceA;
	}

	public int getDefenceD() {
		return defenceD;
	}

	public int getCrit() {
		return crit;
	}

	public int getSpeed() {
		return speed;
	}
}
