package com.selrelio.core.transitions;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A screen change drawn over the frames: the old screen runs for the first half of the
 * duration, the new one for the second half. A duration of 0 changes at once.
 */
public abstract class GTransition {
	protected float duration;

	public float getDuration() {
		return duration;
	}

	/** Draws over a width x height screen; percent runs from 0 to 1 over the duration. */
	public abstract void render(Batch batch, float percent, float width, float height);
}
