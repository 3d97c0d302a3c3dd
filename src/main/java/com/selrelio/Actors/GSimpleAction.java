package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Pooled action running a body every frame until the body returns true.
 */
public class GSimpleAction extends Action {
	private GActInterface body;

	public static GSimpleAction simpleAction(GActInterface body) {
		GSimpleAction action = Actions.action(GSimpleAction.class);
		action.body = body;
		return action;
	}

	@Override
	public boolean act(float delta) {
		return body.run(delta, getTarget());
	}

	@Override
	public void reset() {
		super.reset();
		body = null;
	}

	public static interface GActInterface {
		/** @return true when done */
		boolean run(float delta, Actor actor);
	}
}
