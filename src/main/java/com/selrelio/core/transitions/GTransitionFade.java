/*
 * Draws a black full-screen rectangle whose opacity rises and then falls.
 */
package com.selrelio.core.transitions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.selrelio.core.util.GShapeTools;

/** Fades the old screen out to black, then the new screen in. */
public class GTransitionFade extends GTransition {
	private final Color color = new Color(0, 0, 0, 0);

	public static GTransitionFade init(float duration) {
		GTransitionFade fade = new GTransitionFade();
		fade.duration = duration;
		return fade;
	}

	@Override
	public void render(Batch batch, float percent, float width, float height) {
		// percent 0 gives 0, percent 0.5 gives 1 (fully black, the moment GDirectedGame swaps
		// screens), and percent 1 gives 0.
		color.a = 1 - Math.abs(1 - 2 * percent);
		GShapeTools.drawRectangle(batch, color, 0, 0, width, height, true);
	}
}
