package com.selrelio.tools;

public final class PolygonHit {
	/** Debug switch: draw the hit polygons of the actors. */
	public static boolean isShowRect = false;

	private PolygonHit() {
	}
}
