package com.selrelio.tools;

public class Rect {
	public float x, y, w, h;

	public Rect(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
