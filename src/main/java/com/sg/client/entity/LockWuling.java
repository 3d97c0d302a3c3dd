/*
 * Holds one lock node row parsed from a tab-separated line; getters give its grid, index,
 * attribute, value and consumeX cost.
 */
package com.sg.client.entity;

/**
 * lock_wuling.data: grid, index, attribute (AttriEnum id), value, consumeX (cost of the node).
 */
public class LockWuling extends Entity {
	private int grid;
	private int index;
	private int attribute;
	private int value;
	private int consumeX;

	/**
	 * Needs five fields; any extra trailing fields are ignored.
	 */
	public LockWuling(String line) {
		String[] f = fields(line);
		grid = toInt(f[0]);
		index = toInt(f[1]);
		attribute = toInt(f[2]);
		value = toInt(f[3]);
		consumeX = toInt(f[4]);
	}

	public int getGrid() {
		return grid;
	}

	public int getIndex() {
		return index;
	}

	public int getAttribute() {
		return attribute;
	}

	public int getValue() {
		return value;
	}

	public int getConsumeX() {
		return consumeX;
	}
}
