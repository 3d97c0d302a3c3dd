package com.selrelio.core.action;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Array;

/**
 * Moves the actor along a Bezier curve that starts at the actor's position when the action begins;
 * the given points follow it (two points make a quadratic curve, three a cubic one).
 */
public class CHBezierToAction extends TemporalAction {
	private Bezier<Vector2> bezier;
	private final Bezier<Vector2> path = new Bezier<Vector2>();
	private final Array<Vector2> points = new Array<Vector2>();
	private final Vector2 start = new Vector2(), pos = new Vector2();

	public static CHBezierToAction action(Bezier<Vector2> bezier, float duration, Interpolation interpolation) {
		CHBezierToAction action = Actions.action(CHBezierToAction.class);
		action.bezier = bezier;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static CHBezierToAction obtain(Bezier<Vector2> bezier, float duration) {
		return action(bezier, duration, null);
	}

	@Override
	protected void begin() {
		points.clear();
		points.add(start.set(actor.getX(), actor.getY()));
		points.addAll(bezier.points);
		path.set(points, 0, points.size);
	}

	@Override
	protected void update(float percent) {
		path.valueAt(pos, percent);
		actor.setPosition(pos.x, pos.y);
	}

	@Override
	public void reset() {
		super.reset();
		bezier = null;
	}
}
