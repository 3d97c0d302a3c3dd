/*
 * A plain mutable rectangle: position x, y and size w, h.
 */
package com.selrelio.tools;

public class Rect {
	public float x, y, w, h;
}
