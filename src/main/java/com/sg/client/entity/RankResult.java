/*
 * Holds one rank row read from a text line: the first four columns are parsed by position as
 * integers into id, exp, gold and xCrystal, each returned unchanged by its getter.
 */
package com.sg.client.entity;

/**
 * rank_result.data: id (level 1..42), exp, gold, xCrystal won by the level.
 */
public class RankResult extends Entity {
	private int id;
	private int exp;
	private int gold;
	private int xCrystal;

	public RankResult(String line) {
		String[] f = fields(line);
		id = toInt(f[0]);
		exp = toInt(f[1]);
		gold = toInt(f[2]);
		xCrystal = toInt(f[3]);
	}

	public int getId() {
		return id;
	}

	public int getExp() {
		return exp;
	}

	public int getGold() {
		return gold;
	}

	public int getXCrystal() {
		return xCrystal;
	}
}
