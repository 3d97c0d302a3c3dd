/*
 * Declares the two callbacks a button receives. CheckUpAdapter lets an implementer override only
 * one of them: its check always returns true and its up does nothing.
 */
package com.selrelio.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** A button's gate (check) and action (up). */
public interface CheckUpListener {
	boolean check(InputEvent event, float x, float y, int pointer, int button);

	void up(InputEvent event, float x, float y, int pointer, int button);

	public static abstract class CheckUpAdapter implements CheckUpListener {
		@Override
		public boolean check(InputEvent event, float x, float y, int pointer, int button) {
			return true;
		}

		@Override
		public void up(InputEvent event, float x, float y, int pointer, int button) {
		}
	}
}
