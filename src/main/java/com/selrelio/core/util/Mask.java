/*
 * Draws a dark overlay as one actor. A half-transparent black 848x480 rectangle is drawn, or with
 * the alpha constructor a fully transparent one plus a 480x480 rectangle at y 199 with the given
 * alpha. Registered "empty" sprites are drawn on top with a multiply-and-add blend. This lightens
 * their regions of the overlay.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GShapeSprite;

public class Mask extends Actor {

	private GShapeSprite actor;
	private GShapeSprite bg;

	private Array<GShapeSprite> empties = new Array<GShapeSprite>();

	public Mask() {
		bg = new GShapeSprite();
		bg.createRectangle(true, 0, 0, 848, 480);
		bg.setColor(0, 0, 0, 0.5f);
	}

	public Mask(float alph) {
		bg = new GShapeSprite();
		bg.createRectangle(true, 0, 0, 848, 480);
		bg.setColor(0, 0, 0, 0);
		
		
		actor = new GShapeSprite();
		actor.createRectangle(true, 0, 199, 480, 480);
		actor.setColor(0, 0, 0, alph);
	}

	/**
	 * this() comes first, so the given sprites sit over the default half-transparent background.
	 */
	public Mask(GShapeSprite... empty) {
		this();
		empties.addAll(empty);
	}

	public void addEmpty(GShapeSprite empty) {
		empties.add(empty);
	}

	public void removeAllEmpty() {
		empties.clear();
	}

	public void draw(Batch batch, float parentAlpha) {
		bg.draw(batch, parentAlpha);
		if(actor!=null)
		actor.draw(batch, parentAlpha);
		if (empties.size == 0) {
			return;
		}
		// With DST_COLOR and ONE, each sprite's colour is multiplied by what is already drawn and
		// added to it. The next blend call restores ordinary alpha blending for the rest of the
		// frame.
		Gdx.gl.glBlendFunc(GL20.GL_DST_COLOR, GL20.GL_ONE);
		for (GShapeSprite sprite : empties) {
			sprite.draw(batch, parentAlpha);
		}
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
