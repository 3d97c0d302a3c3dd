/*
 * Scene2d actor that draws a NinePatch stretched to its own bounds, tinted by its colour and the
 * parent alpha. Its static helper builds a NinePatch from a TextureRegion while that region is
 * flipped vertically.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class NinePatchActor extends Actor {

	private NinePatch ninePatch;

	public NinePatchActor(NinePatch ninePatch, float x, float y, float width, float height) {
		this(ninePatch);
		setBounds(x, y, width, height);
	}

	public NinePatchActor(NinePatch ninePatch) {
		this.ninePatch = ninePatch;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Without a patch the actor draws nothing but still keeps its bounds.
		if (ninePatch == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		ninePatch.draw(batch, getX(), getY(), getWidth(), getHeight());
	}

	public static NinePatch creatNinePatch(TextureRegion region, int left, int right, int top, int bottom) {

		// The patch is built while the region is flipped vertically. The second flip returns the
		// caller's region to its former orientation.
		region.flip(false, true);
		NinePatch ninePatch = new NinePatch(region, left, right, top, bottom);
		region.flip(false, true);
		return ninePatch;
	}

}
