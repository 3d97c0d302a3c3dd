/*
 * Holds one skill row parsed from a text line. Thirteen columns are read in a fixed order: eleven
 * go through toInt or toFloat, and two are kept as raw strings. Every value is returned unchanged
 * by its getter.
 */
package com.sg.client.entity;

/**
 * skill_hurt.data: type (alien id), skillId (slot = skillId % 5), name, info, coefficient (% of
 * attack), cd, addHurtA, addHurtD, goldA, goldD, hurtCount, specific1, specific2.
 */
public class SkillHurt extends Entity {
	private int type;
	private int skillId;
	private String name;
	private String info;
	private int coefficient;
	private int cd;
	private int addHurtA, addHurtD;
	private int goldA, goldD;
	private int hurtCount;
	private float specific1, specific2;

	/**
	 * Columns 2 and 3 stay text and columns 11 and 12 are floats. If fields yields fewer than
	 * thirteen entries, the array access throws ArrayIndexOutOfBoundsException.
	 */
	public SkillHurt(String line) {
		String[] f = fields(line);
		type = toInt(f[0]);
		skillId = toInt(f[1]);
		name = f[2];
		info = f[3];
		coefficient = toInt(f[4]);
		cd = toInt(f[5]);
		addHurtA = toInt(f[6]);
		addHurtD = toInt(f[7]);
		goldA = toInt(f[8]);
		goldD = toInt(f[9]);
		hurtCount = toInt(f[10]);
		specific1 = toFloat(f[11]);
		specific2 = toFloat(f[12]);
	}

	public int getType() {
		return type;
	}

	public int getSkillId() {
		return skillId;
	}

	public String getName() {
		return name;
	}

	public String getInfo() {
		return info;
	}

	public int getCoefficient() {
		return coefficient;
	}

	public int getCd() {
		return cd;
	}

	public int getAddHurtA() {
		return addHurtA;
	}

	public int getAddHurtD() {
		return addHurtD;
	}

	public int getGoldA() {
		return goldA;
	}

	public int getGoldD() {
		return goldD;
	}

	public int getHurtCount() {
		return hurtCount;
	}

	public float getSpecific1() {
		return specific1;
	}

	public float getSpecific2() {
		return specific2;
	}
}
