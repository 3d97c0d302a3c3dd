/*
 * Declares three callbacks for a left/right button. DirButtonAdapter gives all three empty bodies,
 * so an implementer overrides only the ones it needs.
 */
package com.selrelio.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Left/right button: dir is -1 (left) or 1 (right); stop may get a null event. */
public interface DirButtonListener {
	void direction(InputEvent event, float x, float y, int dir);

	void doubleDirection(InputEvent event, float x, float y, int dir);

	void stop(InputEvent event, float x, float y);

	/**
	 * Abstract with no abstract methods, so it is only used through subclasses.
	 */
	public static abstract class DirButtonAdapter implements DirButtonListener {
		@Override
		public void direction(InputEvent event, float x, float y, int dir) {
		}

		@Override
		public void doubleDirection(InputEvent event, float x, float y, int dir) {
		}

		@Override
		public void stop(InputEvent event, float x, float y) {
		}
	}
}
