package com.sg.client.entity;

/**
 * lock_extra.data: grid, attribute (AttriEnum id), value; given once the grid is complete.
 */
public class LockExtra extends Entity {
	private int grid;
	private int attribute;
	private int value;

	public LockExtra(String line) {
		String[] f = fields(line);
		grid = toInt(f[0]);
		attribute = toInt(f[1]);
		value = toInt(f[2]);
	}

	public int getGrid() {
		return grid;
	}

	public int getAttribute() {
		return attribute;
	}

	public int getValue() {
		return value;
	}
}
