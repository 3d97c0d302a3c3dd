package com.selrelio.gameLogic.data;

/**
 * A numbered point of a UI layout (dataUI lock and map files).
 */
public class Spot {
	private int id;
	public float x, y;

	public Spot(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public int getId() {
		return id;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
